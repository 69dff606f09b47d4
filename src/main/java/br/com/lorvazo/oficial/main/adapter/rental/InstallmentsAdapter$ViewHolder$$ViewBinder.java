/*
 * Connects the five view fields of InstallmentsAdapter.ViewHolder to a row's layout for
 * ButterKnife. bind finds each id on the source view as a required view and assigns it, casting to
 * the field's type where that type is narrower than View. unbind clears them all. Each lookup
 * passes the field's name so that a missing view can be reported against the field that needed it.
 */
package br.com.lorvazo.oficial.main.adapter.rental;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class InstallmentsAdapter$ViewHolder$$ViewBinder<T extends br.com.lorvazo.oficial.main.adapter.rental.InstallmentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_installment_month, "field 'txtMonths'");
    target.txtMonths = finder.castView(view, R.id.txt_installment_month, "field 'txtMonths'");
    view = finder.findRequiredView(source, R.id.txt_installment_price, "field 'txtPriceDesc'");
    target.txtPriceDesc = finder.castView(view, R.id.txt_installment_price, "field 'txtPriceDesc'");
    view = finder.findRequiredView(source, R.id.txt_installment_final_price, "field 'txtFinalPriceDesc'");
    target.txtFinalPriceDesc = finder.castView(view, R.id.txt_installment_final_price, "field 'txtFinalPriceDesc'");
    view = finder.findRequiredView(source, R.id.checkbox_item, "field 'checkBoxItem'");
    target.checkBoxItem = finder.castView(view, R.id.checkbox_item, "field 'checkBoxItem'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.installments_divider, "field 'installmentDivider'");
    target.installmentDivider = view;
  }

  /**
   * Sets every field assigned in bind to null, including the divider, so the holder drops its
   * references to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtMonths = null;
    target.txtPriceDesc = null;
    target.txtFinalPriceDesc = null;
    target.checkBoxItem = null;
    target.installmentDivider = null;
  }
}
