/*
 * Extends the base binder: super.bind sets the toolbar first, then the drawer layout and the
 * navigation list are bound, and unbind clears all three in the same order.
 */
package br.com.lorvazo.oficial.main.activities.baseactivity;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

/**
 * Binds the drawer views on top of the base bindings (toolbar); the drawer screens' binders call
 * super.bind first.
 */
public class LorvazoNavigationDrawerActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoNavigationDrawerActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Required, unlike the optional toolbar: ButterKnife throws if the layout lacks either id, so
    // every drawer screen's layout must have both.
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.list_navigation_drawer, "field 'listNavigationDrawer'");
    target.listNavigationDrawer = finder.castView(view, R.id.list_navigation_drawer, "field 'listNavigationDrawer'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.drawerLayout = null;
    target.listNavigationDrawer = null;
  }
}
