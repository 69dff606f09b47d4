/*
 * Fills and clears the three toolbar references of a VehicleDetailImagesView. bind throws if any
 * id is missing or holds a view of another type, and unbind sets all three back to null.
 */
package br.com.lorvazo.oficial.old.view.vehicle;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleDetailImagesView$$ViewBinder<T extends br.com.lorvazo.oficial.old.view.vehicle.VehicleDetailImagesView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'"), R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    target.tvToolbarSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'"), R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    // The field name differs from its id: toolbarTop is looked up under R.id.toolbar, and the
    // error text uses the field name.
    target.toolbarTop = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbarTop'"), R.id.toolbar, "field 'toolbarTop'");
  }

  @Override public void unbind(T target) {
    target.tvToolbarTitle = null;
    target.tvToolbarSubtitle = null;
    target.toolbarTop = null;
  }
}
