/*
 * Copies the photo ImageView and progress bar out of the inflated view into the fragment's bound
 * fields, and nulls them again on unbind; the quoted field name is the label ButterKnife puts in
 * its error when a required id is missing from the layout.
 */
package br.com.lorvazo.oficial.main.eventlistener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleRegisterAnnouncementPictureFragment$$ViewBinder<T extends VehicleRegisterAnnouncementPictureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.imgPhoto = null;
    target.progress = null;
  }
}
