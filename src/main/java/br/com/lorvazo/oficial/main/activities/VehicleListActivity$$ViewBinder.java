/*
 * Connects VehicleListActivity's view fields and click handlers to its inflated layout through
 * Butter Knife. bind first lets the navigation-drawer binder handle the inherited fields. It then
 * looks up each required view by id, casts it into the matching field of the target, and attaches
 * click listeners to five ids that call the activity's click methods. unbind runs the parent's
 * unbind and then clears the same ten fields, so bind must run after the content view exists and
 * before any code reads those fields.
 */
package br.com.lorvazo.oficial.main.activities;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

/**
 * Typed on T so the one binder also serves subclasses of VehicleListActivity; the parent binder's
 * type parameter receives the same T.
 */
public class VehicleListActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.VehicleListActivity> extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so drawer fields are set before any of this activity's fields are
    // looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerview_vehicles, "field 'recyclerVehicles'");
    // castView assigns the found view to the declared field type; a mismatch between layout and
    // field type fails here rather than later.
    target.recyclerVehicles = finder.castView(view, R.id.recyclerview_vehicles, "field 'recyclerVehicles'");
    view = finder.findRequiredView(source, R.id.general_progress, "field 'generalProgressBar'");
    target.generalProgressBar = finder.castView(view, R.id.general_progress, "field 'generalProgressBar'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.spinner_toolbar, "field 'spinnerLocation'");
    target.spinnerLocation = finder.castView(view, R.id.spinner_toolbar, "field 'spinnerLocation'");
    view = finder.findRequiredView(source, R.id.rlBlockNotificationEmptyList, "field 'rlEmptyListChooseAnotherLocation'");
    target.rlEmptyListChooseAnotherLocation = finder.castView(view, R.id.rlBlockNotificationEmptyList, "field 'rlEmptyListChooseAnotherLocation'");
    view = finder.findRequiredView(source, R.id.rlBlockNotificationEmptyListSearch, "field 'rlEmptyListFeaturesNotFound'");
    target.rlEmptyListFeaturesNotFound = finder.castView(view, R.id.rlBlockNotificationEmptyListSearch, "field 'rlEmptyListFeaturesNotFound'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.txt_features_to_search, "field 'txtFeaturesToSearch'");
    target.txtFeaturesToSearch = finder.castView(view, R.id.txt_features_to_search, "field 'txtFeaturesToSearch'");
    view = finder.findRequiredView(source, R.id.flCompleteProfile, "field 'flCompleteRegisterProfile'");
    target.flCompleteRegisterProfile = finder.castView(view, R.id.flCompleteProfile, "field 'flCompleteRegisterProfile'");
    view = finder.findRequiredView(source, R.id.ivCompleteProfileClose, "field 'ivCompleteProfileClose'");
    target.ivCompleteProfileClose = finder.castView(view, R.id.ivCompleteProfileClose, "field 'ivCompleteProfileClose'");
    // Same lookup as for the fields, but the view is kept only long enough to attach a listener;
    // no field stores it.
    view = finder.findRequiredView(source, R.id.rlRegisterCar, "method 'clickRegisterVehicle'");
    // The debouncing listener ignores a second tap that arrives right after the first, so one
    // quick double tap calls the target method once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickRegisterVehicle();
        }
      });
    // The four city buttons each get their own listener and call a different target method, in the
    // order btCity1 to btCity4.
    view = finder.findRequiredView(source, R.id.btCity1, "method 'clickChooseCuritiba'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickChooseCuritiba();
        }
      });
    view = finder.findRequiredView(source, R.id.btCity2, "method 'clickChooseFlorianopolis'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickChooseFlorianopolis();
        }
      });
    view = finder.findRequiredView(source, R.id.btCity3, "method 'clickChooseSaoPaulo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickChooseSaoPaulo();
        }
      });
    view = finder.findRequiredView(source, R.id.btCity4, "method 'clickChooseRioDeJaneiro'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickChooseRioDeJaneiro();
        }
      });
  }

  /**
   * Parent fields are cleared first, then this class's fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the ten bound fields are nulled; the click listeners stay on their views, and their
    // anonymous classes still hold the target.
    target.recyclerVehicles = null;
    target.generalProgressBar = null;
    target.srlRefresh = null;
    target.spinnerLocation = null;
    target.rlEmptyListChooseAnotherLocation = null;
    target.rlEmptyListFeaturesNotFound = null;
    target.coordinator = null;
    target.txtFeaturesToSearch = null;
    target.flCompleteRegisterProfile = null;
    target.ivCompleteProfileClose = null;
  }
}
