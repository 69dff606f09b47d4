/*
 * Connects the voucher screen's input, error label and add button to a
 * RentalVehicleAddVoucherView. bind looks up each required view by id in source and stores it on
 * the target, and it makes a tap on the add button call onClickAddVoucher with the tapped view.
 * unbind clears the three references.
 */
package br.com.lorvazo.oficial.old.view.rental;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RentalVehicleAddVoucherView$$ViewBinder<T extends RentalVehicleAddVoucherView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // etVoucher is bound as a TextView, so any view of that type or a subclass satisfies this
    // lookup.
    view = finder.findRequiredView(source, R.id.etVoucher, "field 'etVoucher'");
    target.etVoucher = finder.castView(view, R.id.etVoucher, "field 'etVoucher'");
    view = finder.findRequiredView(source, R.id.tvVoucherError, "field 'tvVoucherError'");
    target.tvVoucherError = finder.castView(view, R.id.tvVoucherError, "field 'tvVoucherError'");
    view = finder.findRequiredView(source, R.id.btAddVoucher, "field 'btAddVoucher' and method 'onClickAddVoucher'");
    target.btAddVoucher = finder.castView(view, R.id.btAddVoucher, "field 'btAddVoucher'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickAddVoucher(clickedView);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the target's fields are nulled.
   */
  @Override public void unbind(T target) {
    target.etVoucher = null;
    target.tvVoucherError = null;
    target.btAddVoucher = null;
  }
}
