/*
 * Binds MyVehiclesActivity's five view fields and its register handler, after the
 * navigation-drawer parent binder has bound its own fields. Each field is looked up as a required
 * view, and includeEmptyList is stored as a plain View with no cast. The add button and the
 * register button both get debouncing click listeners that call onClickBtRegisterVehicle, so rapid
 * repeated taps collapse into one call. unbind lets the parent clear its fields first, then nulls
 * this class's five fields; the click listeners stay on the views.
 */
package br.com.lorvazo.oficial.main.activities.myvehicle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyVehiclesActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity> extends LorvazoNavigationDrawerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the drawer's fields are set before this class's views are looked
    // up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.general_progress, "field 'generalProgressBar'");
    target.generalProgressBar = finder.castView(view, R.id.general_progress, "field 'generalProgressBar'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.include_empty_list, "field 'includeEmptyList'");
    target.includeEmptyList = view;
    view = finder.findRequiredView(source, R.id.recyclerview_vehicles, "field 'recyclerViewMyVehicles'");
    target.recyclerViewMyVehicles = finder.castView(view, R.id.recyclerview_vehicles, "field 'recyclerViewMyVehicles'");
    view = finder.findRequiredView(source, R.id.bt_add_vehicle, "field 'btnAddVehicle' and method 'onClickBtRegisterVehicle'");
    target.btnAddVehicle = finder.castView(view, R.id.bt_add_vehicle, "field 'btnAddVehicle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBtRegisterVehicle();
        }
      });
    // bt_register_vehicle has no field of its own; it is looked up only to attach the same handler
    // as the add button.
    view = finder.findRequiredView(source, R.id.bt_register_vehicle, "method 'onClickBtRegisterVehicle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBtRegisterVehicle();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.generalProgressBar = null;
    target.txtTitle = null;
    target.includeEmptyList = null;
    target.recyclerViewMyVehicles = null;
    target.btnAddVehicle = null;
  }
}
