/*
 * Shows Material dialogs with a light theme and two asset fonts that are loaded on every call.
 * buildBaseDialog sets the theme, fonts and centered content; buildMessageDialog adds a message
 * and an OK button. showErrorMessage, showInternetError and showConfirmDialog show that message
 * dialog, and the last one also attaches a listener to OK. The GPS dialog and the two-button
 * dialog configure their own builders directly.
 */
package br.com.lorvazo.oficial.old.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.util.Validators;

public class DialogHelper {

    public static void showGpsDisabledDialog(final BaseActivity activity){
        new MaterialDialog.Builder(activity)
                .content(R.string.title_gps_nao_habilitado)
                .positiveText(R.string.msg_habilitar)
                .negativeText(R.string.cancelar)
                .contentGravity(GravityEnum.START)
                .typeface(Typeface.createFromAsset(activity.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(activity.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .theme(Theme.LIGHT)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // OK opens the system location settings; the activity is not finished on
                        // this path.
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(callGPSSettingIntent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel finishes the calling activity.
                        activity.finish();
                    }
                }).show();
    }
    public static void showInternetError(Context ctx){
        showErrorMessage(ctx,R.string.title_precisa_internet);
    }

    public static void showConfirmDialog(Context ctx, @StringRes int messageResId, MaterialDialog.SingleButtonCallback positiveListener){
        Validators.requireNonNull(ctx,"ctx");
        Validators.requireNonNull(positiveListener,"positiveListener");

        // Only AppCompatActivity contexts are checked; any other context, including a
        // non-AppCompat activity, always gets the dialog.
        if(ctx instanceof AppCompatActivity && ((AppCompatActivity)ctx).isFinishing()){
            return; //A activity pertencente ao contexto já se foi. Não exibir a caixa de diálogo.
        }

        MaterialDialog.Builder builder = buildMessageDialog(ctx,messageResId);
        // The listener runs only on OK; the dialog has no negative button, so dismissing it any
        // other way does not call it.
        builder.onPositive(positiveListener);
        builder.show();
    }

    public static void showErrorMessage(Context ctx, @StringRes int messageResId){
        Validators.requireNonNull(ctx,"ctx");
        buildMessageDialog(ctx,messageResId).show();
    }

    public static MaterialDialog.Builder buildMessageDialog(Context ctx,@StringRes int messageResId){
        MaterialDialog.Builder builder = buildBaseDialog(ctx);
        builder.content(messageResId);
        builder.positiveText(R.string.ok);
        return builder;
    }

    public static MaterialDialog.Builder buildBaseDialog(Context ctx) {
        // Content is centered here, while the GPS dialog aligns its content to the start.
        return new MaterialDialog.Builder(ctx)
                .typeface(Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .theme(Theme.LIGHT)
                .contentGravity(GravityEnum.CENTER);

    }

    public static void showTwoButtonDialog(Context ctx,MaterialDialog.SingleButtonCallback positiveListener,MaterialDialog.SingleButtonCallback negativeListener){
        new MaterialDialog.Builder(ctx)
                .content(R.string.title_precisa_internet)
                .typeface(Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .positiveText(R.string.ok)
                .negativeText(R.string.create_account_str_cancel)
                .theme(Theme.LIGHT)
                .contentGravity(GravityEnum.CENTER)
                .onPositive(positiveListener)
                .onNegative(negativeListener)
                .show();

    }
}
