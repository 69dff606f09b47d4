/*
 * Fills and clears the seven view references of a VehicleDetailReviewsView: the review list, the
 * review-count text, the empty-state block, the star rating bar and the three toolbar views. bind
 * throws as soon as any id is missing from source or holds a view of another type. unbind sets all
 * seven fields back to null.
 */
package br.com.lorvazo.oficial.old.view.vehicle;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleDetailReviewsView$$ViewBinder<T extends br.com.lorvazo.oficial.old.view.vehicle.VehicleDetailReviewsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The RecyclerView is looked up first, so a layout without it fails before any other field is
    // assigned.
    target.rvReviewsList = finder.castView((View) finder.findRequiredView(source, R.id.rvReviewsList, "field 'rvReviewsList'"), R.id.rvReviewsList, "field 'rvReviewsList'");
    target.tvNumberReviews = finder.castView((View) finder.findRequiredView(source, R.id.tvNumberReviews, "field 'tvNumberReviews'"), R.id.tvNumberReviews, "field 'tvNumberReviews'");
    target.rlReviewSEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rlReviewSEmpty, "field 'rlReviewSEmpty'"), R.id.rlReviewSEmpty, "field 'rlReviewSEmpty'");
    target.rbReviewStars = finder.castView((View) finder.findRequiredView(source, R.id.rbReviewStars, "field 'rbReviewStars'"), R.id.rbReviewStars, "field 'rbReviewStars'");
    target.tvToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'"), R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    target.tvToolbarSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'"), R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    // Bound under R.id.toolbar although the field is named toolbarTop; the error text names the
    // field.
    target.toolbarTop = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbarTop'"), R.id.toolbar, "field 'toolbarTop'");
  }

  @Override public void unbind(T target) {
    target.rvReviewsList = null;
    target.tvNumberReviews = null;
    target.rlReviewSEmpty = null;
    target.rbReviewStars = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubtitle = null;
    target.toolbarTop = null;
  }
}
