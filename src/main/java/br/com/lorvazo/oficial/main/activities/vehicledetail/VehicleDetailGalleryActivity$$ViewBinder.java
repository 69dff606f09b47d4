/*
 * Binds the title, subtitle, gallery pager and page indicator of VehicleDetailGalleryActivity
 * after the LorvazoBaseActivity binder handles the inherited fields. unbind reverses this,
 * superclass first. No click handlers are attached here; the activity sets the pager's listener
 * itself in onResume.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleDetailGalleryActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailGalleryActivity> extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_sub_title, "field 'txtSubTitle'");
    target.txtSubTitle = finder.castView(view, R.id.txt_sub_title, "field 'txtSubTitle'");
    view = finder.findRequiredView(source, R.id.viewpager_gallery_expanded, "field 'viewPagerGallery'");
    target.viewPagerGallery = finder.castView(view, R.id.viewpager_gallery_expanded, "field 'viewPagerGallery'");
    // Every lookup is required, so the gallery layout must define all four ids or binding fails.
    view = finder.findRequiredView(source, R.id.indicator_gallery, "field 'indicatorGallery'");
    target.indicatorGallery = finder.castView(view, R.id.indicator_gallery, "field 'indicatorGallery'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.viewPagerGallery = null;
    target.indicatorGallery = null;
  }
}
