/*
 * Binds the title and subtitle text views of VehicleDetailMapActivity after the
 * LorvazoBaseActivity binder handles the inherited fields, and clears both in unbind after the
 * superclass. The map is not bound here; the activity finds its fragment through the fragment
 * manager.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleDetailMapActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailMapActivity> extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_sub_title, "field 'txtSubTitle'");
    target.txtSubTitle = finder.castView(view, R.id.txt_sub_title, "field 'txtSubTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
