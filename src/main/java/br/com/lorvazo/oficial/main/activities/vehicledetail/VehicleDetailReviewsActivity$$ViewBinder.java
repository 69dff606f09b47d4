/*
 * Attaches the reviews screen's title, subtitle, review list and progress bar to the activity's
 * fields after the base binder has bound its own views, and clears them again on unbind. Each
 * lookup uses findRequiredView, so a layout without one of these ids fails during bind instead of
 * leaving a null field, and the quoted text names that field in the failure message.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;

public class VehicleDetailReviewsActivity$$ViewBinder<T extends VehicleDetailReviewsActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_sub_title, "field 'txtSubTitle'");
    target.txtSubTitle = finder.castView(view, R.id.txt_sub_title, "field 'txtSubTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_reviews, "field 'recyclerReviews'");
    target.recyclerReviews = finder.castView(view, R.id.recyclerview_reviews, "field 'recyclerReviews'");
    view = finder.findRequiredView(source, R.id.general_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.general_progress, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    // Only the four fields set in bind are cleared here; the base binder clears its own.
    super.unbind(target);

    target.txtTitle = null;
    target.txtSubTitle = null;
    target.recyclerReviews = null;
    target.progressBar = null;
  }
}
