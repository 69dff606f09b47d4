/*
 * Static helpers over an Android Context: the app's version code and SDK level, screen metrics,
 * vibration and keyboard hiding. They also start dial, Play Store and browser intents and read the
 * device's ANDROID_ID through the application's current context. Several helpers accept a null
 * context and return a neutral value, such as 0, false or null, instead of throwing. getDeviceId
 * returns whatever its string holds when the lookup fails.
 */
package br.com.lorvazo.oficial.util3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import br.com.lorvazo.oficial.progress.logging.Logger2;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;

@SuppressWarnings("deprecation")
public class AppUtils {

    public static final String TAG = AppUtils.class.getSimpleName();

    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException. Flag 0 requests no extra
        // package details.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return versionCode;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void vibrate2(Context context,int length) {
        // The int length is widened to the long duration in milliseconds taken by
        // Vibrator.vibrate.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(length);
    }

    /**
     * Esconde o teclado do aparelho.
     * @param c - Context.
     * @param v - View afetada pelo teclado do aparelho.
     * @return true se o teclado foi escondido.
     */
    public static boolean hideKeyboard(Context c, View v){
        // Becomes true only when both the input service and the view exist. True means the hide
        // request was sent, not that a keyboard was actually showing.
        boolean retorno = false;
        if(c != null){
            InputMethodManager in = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(in != null && v != null){
                in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                retorno = true;
            }
        }
        return retorno;
    }

    public static int getScreenWidth(Context context) {
        // A null context gives 0. Otherwise the width in pixels comes from the resources' display
        // metrics.
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = getDisplayMetrics2(context);
        return metrics.widthPixels;
    }

	public static DisplayMetrics getDisplayMetrics2(Context context) {
        // Returns null for a null context. The width and height helpers check null themselves
        // before calling this.
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics;
	}
    
    public static int getScreenHeight(Context context) {
    	if (context == null) {
    		return 0;
    	}
        DisplayMetrics metrics = getDisplayMetrics2(context);
        return metrics.heightPixels;
    }

    public static void dialPhone(Context context, String phone) {
        if (context != null) {
            // The phone text is appended to a tel: URI. ACTION_DIAL opens the dialer with the
            // number filled in and does not place the call.
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        }
    }

    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries the store app's market: scheme first. If no activity handles it, the same
            // package id is opened as a web store page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play" + ".google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openUrl(BaseActivity activity,String url){
        Intent intent=new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // No activity or URL check is made here, and any ActivityNotFoundException reaches the
        // caller.
        activity.startActivity(intent);
    }

    /**
     * Pega o "Device Id" onde a aplicação está sendo executada, caso der algum erro retorna uma String vazia.
     * @return String vazia/com o "Device Id".
     */
    public static String getDeviceId(){
        // The empty default is returned when the lookup throws, for example with no current
        // context. The error is logged first.
        String androidId = "";
        try{
            androidId = Settings.Secure.getString(LorvazoApplication.getCurrentContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception ex){
            Logger2.logError("Problemas ao verificar o device Id: " + ex.getMessage());
        }
        return androidId;
    }
}
