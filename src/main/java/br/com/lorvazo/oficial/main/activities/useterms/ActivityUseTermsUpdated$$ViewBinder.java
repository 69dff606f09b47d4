/*
 * Connects ActivityUseTermsUpdated to its layout. bind finds the title text, terms web view and
 * progress bar by resource id and stores them in the activity's fields. It then attaches click
 * listeners to the cancel and accept buttons that call the activity's matching handlers. unbind
 * clears the three view fields and does not detach the button listeners.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActivityUseTermsUpdated$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.useterms.ActivityUseTermsUpdated> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, so the layout must contain every id
    // used here; the description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.wvContent, "field 'webViewTerms'");
    target.webViewTerms = finder.castView(view, R.id.wvContent, "field 'webViewTerms'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClickBtCancel'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap runs the handler once.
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
    target.txtTitle = null;
    target.webViewTerms = null;
    target.progress = null;
  }
}
