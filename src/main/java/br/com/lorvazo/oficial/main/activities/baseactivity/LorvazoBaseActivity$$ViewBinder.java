package br.com.lorvazo.oficial.main.activities.baseactivity;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

/**
 * Binds the views every LorvazoBaseActivity shares (the optional toolbar); the screens' binders
 * call super.bind first.
 */
public class LorvazoBaseActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
