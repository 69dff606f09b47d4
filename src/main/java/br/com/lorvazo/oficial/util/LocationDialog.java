/*
 * Shows a light-themed dialog telling the user that GPS is not enabled, using fonts loaded from
 * two asset files. The positive button opens the system location settings screen from the given
 * activity. The negative button goes to the caller's callback, so the caller decides what happens
 * on cancel.
 */
package br.com.lorvazo.oficial.util;

import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import br.com.lorvazo.oficial.R;

public class LocationDialog {

    public static void showLocationSettingsDialog(final AppCompatActivity activity, MaterialDialog.SingleButtonCallback callback) {
        // activity supplies the builder's context and the asset fonts, and later starts the
        // settings screen.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity)
                .content(R.string.title_gps_nao_habilitado)
                .positiveText(R.string.msg_habilitar)
                .negativeText(R.string.cancelar)
                .contentGravity(GravityEnum.START)
                .typeface(Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Bold.otf"),
                        Typeface.createFromAsset(activity.getAssets(), "fonts/FordAntennaCond-Light.otf"))
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The settings screen is only opened; whether location gets enabled is not
                        // reported back here, so a caller has to check again afterwards, for
                        // example with LocationHelper.connect.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }
                })
                .onNegative(callback);

        dialog.show();
    }
}
