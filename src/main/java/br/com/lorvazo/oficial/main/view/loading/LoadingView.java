/*
 * A view that adds showEmpty2 and stopLoading to the shared view methods.
 */
package br.com.lorvazo.oficial.main.view.loading;

import br.com.lorvazo.oficial.main.view.BaseView;

/**
 * Methods available for LoadingView.
 */
public interface LoadingView extends BaseView  {
    void showEmpty2();
    void stopLoading();
}
