package br.com.lorvazo.oficial.old.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v7.app.d_2;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.util.Validators;

public class DialogHelper {

    /**
     * The positive button opens the system location settings. The negative button finishes the
     * activity, so declining GPS closes the screen.
     */
    public static void showGpsDisabledDialog(final BaseActivity activity){
        new MaterialDialog.Builder(activity)
                .d(R.string.title_gps_nao_habilitado)
                .e(R.string.msg_habilitar)
                .f(R.string.cancelar)
                .b(GravityEnum.START)
                .a(Typeface.createFromAsset(activity.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(activity.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .a(Theme.LIGHT)
                .a(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void a(MaterialDialog dialog) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(callGPSSettingIntent);
                    }

                    @Override
                    public void c(MaterialDialog dialog) {
                        activity.finish();
                    }
                }).d();
    }
    public static void showInternetError(Context ctx){
        showErrorMessage(ctx,R.string.title_precisa_internet);
    }

    /**
     * Both the context and positiveListener are required. Nothing is shown when the context is an
     * activity that is already finishing.
     */
    public static void showConfirmDialog(Context ctx, @StringRes int messageResId, MaterialDialog.SingleButtonCallback positiveListener){
        Validators.requireNonNull(ctx,"ctx");
        Validators.requireNonNull(positiveListener,"positiveListener");

        // Showing a dialog on a finishing activity can fail, so this check must stay before the
        // builder is used.
        if(ctx instanceof d_2 && ((d_2)ctx).isFinishing()){
            return; //A activity pertencente ao contexto já se foi. Não exibir a caixa de diálogo.
        }

        MaterialDialog.Builder builder = buildMessageDialog(ctx,messageResId);
        builder.a(positiveListener);
        builder.d();
    }

    public static void showErrorMessage(Context ctx, @StringRes int messageResId){
        Validators.requireNonNull(ctx,"ctx");
        buildMessageDialog(ctx,messageResId).d();
    }

    /**
     * Gives a single-button OK dialog in the shared base style. Callers may add callbacks before
     * showing it.
     */
    public static MaterialDialog.Builder buildMessageDialog(Context ctx,@StringRes int messageResId){
        MaterialDialog.Builder builder = buildBaseDialog(ctx);
        builder.d(messageResId);
        builder.e(R.string.ok);
        return builder;
    }

    /**
     * This is the common font, theme and centered gravity. Each call loads both font assets again
     * from disk.
     */
    public static MaterialDialog.Builder buildBaseDialog(Context ctx) {
        return new MaterialDialog.Builder(ctx)
                .a(Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .a(Theme.LIGHT)
                .b(GravityEnum.CENTER);

    }

    /**
     * The title is fixed to the internet-required message, and either listener may run depending
     * on which button is pressed.
     */
    public static void showTwoButtonDialog(Context ctx,MaterialDialog.SingleButtonCallback positiveListener,MaterialDialog.SingleButtonCallback negativeListener){
        new MaterialDialog.Builder(ctx)
                .d(R.string.title_precisa_internet)
                .a(Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Bold.otf"),Typeface.createFromAsset(ctx.getAssets(),"fonts/FordAntennaCond-Light.otf"))
                .e(R.string.ok)
                .f(R.string.create_account_str_cancel)
                .a(Theme.LIGHT)
                .b(GravityEnum.CENTER)
                .a(positiveListener)
                .b(negativeListener)
                .d();

    }
}
