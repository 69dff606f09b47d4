/*
 * Copies view references from an inflated layout into the fields of a FindCarView, and clears them
 * again. bind looks up each id in the given source through ButterKnife's Finder and casts the view
 * to the field's declared type. unbind sets every one of those nineteen fields back to null. bind
 * needs a source in which the layout holding these ids already exists, and unbind undoes it so the
 * target stops holding the views.
 */
package br.com.lorvazo.oficial.old.view.search;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

/**
 * The type bound on T lets the binder assign FindCarView's package-private fields directly, which
 * works because the binder sits in the same package.
 */
public class FindCarView$$ViewBinder<T extends br.com.lorvazo.oficial.old.view.search.FindCarView> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in declaration order. findRequiredView throws if an id is absent from
   * source, and castView throws if the view found is not of the field's type. A layout lacking any
   * of these nineteen ids therefore stops the bind partway, with the earlier fields already
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The trailing string is used only to name the field in the error message when the lookup or
    // cast fails.
    target.flagListCars = finder.castView((View) finder.findRequiredView(source, R.id.flagListCars, "field 'flagListCars'"), R.id.flagListCars, "field 'flagListCars'");
    target.tvFiltersDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvFiltersDesc, "field 'tvFiltersDesc'"), R.id.tvFiltersDesc, "field 'tvFiltersDesc'");
    target.rvVehicle = finder.castView((View) finder.findRequiredView(source, R.id.rvVehicle, "field 'rvVehicle'"), R.id.rvVehicle, "field 'rvVehicle'");
    target.rlMenuLocationSearch = finder.castView((View) finder.findRequiredView(source, R.id.rlMenuLocationSearch, "field 'rlMenuLocationSearch'"), R.id.rlMenuLocationSearch, "field 'rlMenuLocationSearch'");
    target.tvLabelCity1 = finder.castView((View) finder.findRequiredView(source, R.id.tvLabelCity1, "field 'tvLabelCity1'"), R.id.tvLabelCity1, "field 'tvLabelCity1'");
    target.tvValueCity1 = finder.castView((View) finder.findRequiredView(source, R.id.tvValueCity1, "field 'tvValueCity1'"), R.id.tvValueCity1, "field 'tvValueCity1'");
    target.tvLabelCity2 = finder.castView((View) finder.findRequiredView(source, R.id.tvLabelCity2, "field 'tvLabelCity2'"), R.id.tvLabelCity2, "field 'tvLabelCity2'");
    target.tvValueCity2 = finder.castView((View) finder.findRequiredView(source, R.id.tvValueCity2, "field 'tvValueCity2'"), R.id.tvValueCity2, "field 'tvValueCity2'");
    target.tvLabelCity3 = finder.castView((View) finder.findRequiredView(source, R.id.tvLabelCity3, "field 'tvLabelCity3'"), R.id.tvLabelCity3, "field 'tvLabelCity3'");
    target.tvValueCity3 = finder.castView((View) finder.findRequiredView(source, R.id.tvValueCity3, "field 'tvValueCity3'"), R.id.tvValueCity3, "field 'tvValueCity3'");
    target.tvMessageFewCars = finder.castView((View) finder.findRequiredView(source, R.id.tvMessageFewCars, "field 'tvMessageFewCars'"), R.id.tvMessageFewCars, "field 'tvMessageFewCars'");
    target.rlBlockNotificationEmptyListSearch = finder.castView((View) finder.findRequiredView(source, R.id.rlBlockNotificationEmptyListSearch, "field 'rlBlockNotificationEmptyListSearch'"), R.id.rlBlockNotificationEmptyListSearch, "field 'rlBlockNotificationEmptyListSearch'");
    target.tvLinkFilterEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tvLinkFilterEmpty, "field 'tvLinkFilterEmpty'"), R.id.tvLinkFilterEmpty, "field 'tvLinkFilterEmpty'");
    target.rlBlockNotificationEmptyList = finder.castView((View) finder.findRequiredView(source, R.id.rlBlockNotificationEmptyList, "field 'rlBlockNotificationEmptyList'"), R.id.rlBlockNotificationEmptyList, "field 'rlBlockNotificationEmptyList'");
    target.btCity1 = finder.castView((View) finder.findRequiredView(source, R.id.btCity1, "field 'btCity1'"), R.id.btCity1, "field 'btCity1'");
    target.btCity2 = finder.castView((View) finder.findRequiredView(source, R.id.btCity2, "field 'btCity2'"), R.id.btCity2, "field 'btCity2'");
    target.btCity3 = finder.castView((View) finder.findRequiredView(source, R.id.btCity3, "field 'btCity3'"), R.id.btCity3, "field 'btCity3'");
    target.rlRegisterCar = finder.castView((View) finder.findRequiredView(source, R.id.rlRegisterCar, "field 'rlRegisterCar'"), R.id.rlRegisterCar, "field 'rlRegisterCar'");
    target.llIbSearch = finder.castView((View) finder.findRequiredView(source, R.id.llIbSearch, "field 'llIbSearch'"), R.id.llIbSearch, "field 'llIbSearch'");
  }

  /**
   * Clears each reference that bind set so the target no longer keeps the views reachable; the
   * views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.flagListCars = null;
    target.tvFiltersDesc = null;
    target.rvVehicle = null;
    target.rlMenuLocationSearch = null;
    target.tvLabelCity1 = null;
    target.tvValueCity1 = null;
    target.tvLabelCity2 = null;
    target.tvValueCity2 = null;
    target.tvLabelCity3 = null;
    target.tvValueCity3 = null;
    target.tvMessageFewCars = null;
    target.rlBlockNotificationEmptyListSearch = null;
    target.tvLinkFilterEmpty = null;
    target.rlBlockNotificationEmptyList = null;
    target.btCity1 = null;
    target.btCity2 = null;
    target.btCity3 = null;
    target.rlRegisterCar = null;
    target.llIbSearch = null;
  }
}
