/*
 * Connects UseTermsActivity to its layout after the LorvazoBaseActivity binder has handled the
 * inherited fields. It assigns the title, web view and progress bar fields. It also wires
 * debounced cancel and accept clicks to the activity's handlers. unbind likewise calls the
 * superclass first and then nulls the three fields.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UseTermsActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.useterms.UseTermsActivity> extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first fills the bindings declared for LorvazoBaseActivity; without it those
    // inherited fields would stay unset.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.wvContent, "field 'webViewTerms'");
    target.webViewTerms = finder.castView(view, R.id.wvContent, "field 'webViewTerms'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClickBtCancel'");
    // The debounce suppresses rapid repeat taps, so one quick double tap runs onClickBtCancel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_accept, "method 'onClickBtAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtAccept();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.txtTitle = null;
    target.webViewTerms = null;
    target.progress = null;
  }
}
