/*
 * Binds RentalVehicleDetailCreditCardsActivity's list and add-row fields to their views and routes
 * clicks on the add row to onClickCreditCard, passing it the clicked view. Each lookup fails with
 * the quoted description when the view is missing, and unbind nulls both fields.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RentalVehicleDetailCreditCardsActivity$$ViewBinder<T extends RentalVehicleDetailCreditCardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCreditCards, "field 'rvCreditCards'");
    target.rvCreditCards = finder.castView(view, R.id.rvCreditCards, "field 'rvCreditCards'");
    view = finder.findRequiredView(source, R.id.tlCCreditAdd, "field 'tlCCreditAdd' and method 'onClickCreditCard'");
    target.tlCCreditAdd = finder.castView(view, R.id.tlCCreditAdd, "field 'tlCCreditAdd'");
    // The debounced listener ignores rapid repeat taps, so a quick double tap opens the add-card
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCreditCard(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvCreditCards = null;
    target.tlCCreditAdd = null;
  }
}
