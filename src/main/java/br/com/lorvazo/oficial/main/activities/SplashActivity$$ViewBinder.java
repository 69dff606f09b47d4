/*
 * Binds the splash layout's flProgress view into SplashActivity's field and clears the field on
 * unbind.
 */
package br.com.lorvazo.oficial.main.activities;

import android.view.View;
import android.widget.FrameLayout;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.flProgress, "field 'flProgress'");
    target.flProgress = (FrameLayout) finder.castView(view, R.id.flProgress, "field 'flProgress'");
  }

  @Override public void unbind(T target) {
    target.flProgress = null;
  }
}
