/*
 * Binds and releases the dashboard's views for the activity. bind first runs the parent binder, so
 * the inherited drawer views exist, then finds each required view by its id and casts it to the
 * type of its field; the string passed with each id names the field in the error raised when a
 * view is missing. unbind clears the same fields after the parent releases its own.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity$$ViewBinder;

import butterknife.ButterKnife;

public class ActivityDashboard$$ViewBinder<T extends ActivityDashboard> extends LorvazoNavigationDrawerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_empty_dashboard, "field 'txtEmptyDashboard'");
    target.txtEmptyDashboard = finder.castView(view, R.id.txt_empty_dashboard, "field 'txtEmptyDashboard'");
    view = finder.findRequiredView(source, R.id.general_progress, "field 'generalProgressBar'");
    target.generalProgressBar = finder.castView(view, R.id.general_progress, "field 'generalProgressBar'");
    view = finder.findRequiredView(source, R.id.recyclerview_rentals, "field 'recyclerRentals'");
    target.recyclerRentals = finder.castView(view, R.id.recyclerview_rentals, "field 'recyclerRentals'");
    view = finder.findRequiredView(source, R.id.txt_rentals_title, "field 'txtRentalsTitle'");
    target.txtRentalsTitle = finder.castView(view, R.id.txt_rentals_title, "field 'txtRentalsTitle'");
    view = finder.findRequiredView(source, R.id.spinner_toolbar_states, "field 'spinnerStates'");
    target.spinnerStates = finder.castView(view, R.id.spinner_toolbar_states, "field 'spinnerStates'");
    view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srlRefresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtEmptyDashboard = null;
    target.generalProgressBar = null;
    target.recyclerRentals = null;
    target.txtRentalsTitle = null;
    target.spinnerStates = null;
    target.srlRefresh = null;
  }
}
