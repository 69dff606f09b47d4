/*
 * Fills ViewHolderReview's five views (profile image, name, date, description and rating bar) by
 * resource ID from the row view, casting each one to its field's type. unbind nulls all five.
 * Every lookup is required, so a layout that lacks any of these IDs, or holds another view type
 * under one of them, fails in bind with the quoted field name in the message.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolderReview$$ViewBinder<T extends ViewHolderReview> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = (CircleImageView) finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_review_date, "field 'txtReviewDate'");
    target.txtReviewDate = (TextView) finder.castView(view, R.id.txt_review_date, "field 'txtReviewDate'");
    view = finder.findRequiredView(source, R.id.txt_review_description, "field 'txtReviewDescription'");
    target.txtReviewDescription = (TextView) finder.castView(view, R.id.txt_review_description, "field 'txtReviewDescription'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
  }

  @Override public void unbind(T target) {
    target.imgProfile = null;
    target.txtName = null;
    target.txtReviewDate = null;
    target.txtReviewDescription = null;
    target.ratingBar = null;
  }
}
