/*
 * Connects the four view fields of MyVehiclesAdapter.ViewHolder to a row's layout for ButterKnife.
 * bind finds each id on the source view as a required view, casts it to the field's type and
 * assigns it. unbind releases them again. The string passed with each lookup names the field, so a
 * missing or wrongly typed view can be reported against it.
 */
package br.com.lorvazo.oficial.main.adapter.myvehicle;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class MyVehiclesAdapter$ViewHolder$$ViewBinder<T extends br.com.lorvazo.oficial.main.adapter.myvehicle.MyVehiclesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_vehicle_name, "field 'txtVehicleName'");
    target.txtVehicleName = finder.castView(view, R.id.txt_vehicle_name, "field 'txtVehicleName'");
    view = finder.findRequiredView(source, R.id.txt_price_hour, "field 'txtPriceHour'");
    target.txtPriceHour = finder.castView(view, R.id.txt_price_hour, "field 'txtPriceHour'");
    view = finder.findRequiredView(source, R.id.txt_inactive_vehicle, "field 'txtInactiveVehicle'");
    target.txtInactiveVehicle = finder.castView(view, R.id.txt_inactive_vehicle, "field 'txtInactiveVehicle'");
    view = finder.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle'");
    target.imgVehicle = finder.castView(view, R.id.img_vehicle, "field 'imgVehicle'");
  }

  /**
   * Sets each field assigned in bind back to null, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.txtVehicleName = null;
    target.txtPriceHour = null;
    target.txtInactiveVehicle = null;
    target.imgVehicle = null;
  }
}
