/*
 * Hand-written in ButterKnife's generated-binder form for FacebookAuthenticationFragment. bind
 * looks up both buttons in the inflated layout, assigns them to the fragment's fields and routes
 * their clicks to its handler methods. unbind clears the fields.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FacebookAuthenticationFragment$$ViewBinder<T extends FacebookAuthenticationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // the layout must contain bt_facebook.
    view = finder.findRequiredView(source, R.id.bt_facebook, "field 'btFacebook' and method 'onClickBtFacebook'");
    target.btFacebook = finder.castView(view, R.id.bt_facebook, "field 'btFacebook'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // processed, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClickBtCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtCancel();
      }
    });
  }

  /**
   * Only the fields are cleared; click listeners stay on the views, which are discarded with the
   * layout.
   */
  @Override public void unbind(T target) {
    target.btFacebook = null;
    target.btCancel = null;
  }
}
