/*
 * Binds VehicleFeaturesActivity's title and feature list after the base binder has bound its own
 * views, and wires the save button to onClickSaveFeatures. The button goes through a
 * DebouncingOnClickListener, so a second tap arriving before the first click's frame has finished
 * is dropped and the save does not start twice.
 */
package br.com.lorvazo.oficial.main.activities.vehiclefeature;

import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VehicleFeaturesActivity$$ViewBinder<T extends VehicleFeaturesActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_features, "field 'recyclerViewFeatures'");
    target.recyclerViewFeatures = finder.castView(view, R.id.recyclerview_features, "field 'recyclerViewFeatures'");
    view = finder.findRequiredView(source, R.id.bt_save_features, "method 'onClickSaveFeatures'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSaveFeatures();
      }
    });
  }

  /**
   * The save button is not stored in a field, so only the two bound fields are cleared; its click
   * listener stays on the view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.recyclerViewFeatures = null;
  }
}
