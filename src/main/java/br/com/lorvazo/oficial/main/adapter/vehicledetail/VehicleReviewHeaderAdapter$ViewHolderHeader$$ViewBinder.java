/*
 * Finds the review header's count text and rating bar in the row view by resource ID and casts
 * them into a ViewHolderHeader. unbind nulls both fields again. A missing view, or one of another
 * type, makes bind fail with the quoted field name in the message.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleReviewHeaderAdapter$ViewHolderHeader$$ViewBinder<T extends VehicleReviewHeaderAdapter.ViewHolderHeader>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_reviews_number, "field 'txtReviewsNumber'");
    target.txtReviewsNumber = (TextView) finder.castView(view, R.id.txt_reviews_number, "field 'txtReviewsNumber'");
    view = finder.findRequiredView(source, R.id.rating_bar_reviews, "field 'ratingBarReviews'");
    target.ratingBarReviews = (RatingBar) finder.castView(view, R.id.rating_bar_reviews, "field 'ratingBarReviews'");
  }

  @Override public void unbind(T target) {
    target.txtReviewsNumber = null;
    target.ratingBarReviews = null;
  }
}
