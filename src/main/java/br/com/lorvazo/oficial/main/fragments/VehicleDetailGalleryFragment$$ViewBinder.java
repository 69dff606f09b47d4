/*
 * Hand-written in ButterKnife's generated-binder form for VehicleDetailGalleryFragment. bind looks
 * up the photo view and progress bar in the layout, failing if either id is absent. unbind sets
 * both fields to null. No click handlers are bound.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class VehicleDetailGalleryFragment$$ViewBinder<T extends VehicleDetailGalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.imgPhoto = null;
    target.progress = null;
  }
}
