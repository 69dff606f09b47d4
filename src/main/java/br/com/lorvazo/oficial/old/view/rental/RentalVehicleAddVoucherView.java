/*
 * Backs the screen for adding a voucher to a vehicle rental. The constructor binds the three views
 * under the activity's content root and applies a bold font. A tap on the add button forwards any
 * non-empty voucher text to activity.applyVoucher. The remaining public methods let callers show
 * or hide the invalid-voucher message and toggle the button.
 */
package br.com.lorvazo.oficial.old.view.rental;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.rental.RentalVehicleAddVoucherActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RentalVehicleAddVoucherView {

    @Bind(R.id.etVoucher)
    public TextView etVoucher;

    @Bind(R.id.tvVoucherError)
    public TextView tvVoucherError;

    @Bind(R.id.btAddVoucher)
    public Button btAddVoucher;

    private RentalVehicleAddVoucherActivity activity;

    public RentalVehicleAddVoucherView(RentalVehicleAddVoucherActivity activity) {
        this.activity = activity;
        // The activity's layout must already be set, because the views are looked up inside its
        // content root.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView().findViewById(android.R.id.content));
        applyFonts();
    }

    public void applyFonts() {
        // Each call loads the typeface from assets again, so the two views receive separately
        // created Typeface objects.
        etVoucher.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        btAddVoucher.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"));
    }

    @OnClick(R.id.btAddVoucher)
    public void onClickAddVoucher(View view) {
        String codigo = etVoucher.getText().toString();
        // Only an exactly empty string is rejected. A value of spaces such as " " still reaches
        // applyVoucher.
        boolean vCodigo = !codigo.equals("");

        // An empty input does nothing, and no error is shown.
        if (vCodigo) {
            activity.applyVoucher(codigo);
        }
    }

    /**
     * The message always comes from the same string resource, whatever caused the rejection.
     */
    public void showVoucherError() {
        tvVoucherError.setText(activity.getString(R.string.error_voucher_invalid));
        tvVoucherError.setVisibility(View.VISIBLE);
    }

    public void hideVoucherError() {
        // INVISIBLE keeps the label's space in the layout, so hiding it does not shift the views
        // around it.
        tvVoucherError.setVisibility(View.INVISIBLE);
    }

    public void disableAddButton() {
        btAddVoucher.setEnabled(false);
    }

    public void enableAddButton() {
        btAddVoucher.setEnabled(true);
    }

}
