/*
 * The start here (README): runs the app under Robolectric, its host on this machine. Starts the
 * backend stand-in, points the app at it, launches SplashActivity, follows the activities it starts
 * and prints each screen reached with its visible texts. With -Dstart.token=<token> it starts as
 * that user of the seed data (e.g. token-ana), signed in. The manifest's permissions are granted
 * first, as the install does for the app's target SDK.
 */
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.lorvazo.oficial.main.activities.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            grantInstallPermissions();
            String token = System.getProperty("start.token");
            if (token != null && !token.isEmpty()) {
                RuntimeEnvironment.getApplication().getSharedPreferences("LORVAZO", Context.MODE_PRIVATE).edit()
                        .putString("token", token).putBoolean("REGISTERED", true).commit();
            }
            System.out.println("Backend stand-in at " + backend.url());
            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int screens = 0; screens < 8 && current != null; screens++) {
                Intent next = waitForNext(current);
                print(current);
                if (next == null || next.getComponent() == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(type, next).setup().get();
            }
            System.out.println("Requests: " + backend.requests);
        } finally {
            backend.stop();
        }
    }

    /**
     * Grants the permissions the manifest asks for as an install does: below target SDK 23 all of
     * them; from 23 on, the dangerous ones wait for a request at run time, which the app never makes.
     */
    public static void grantInstallPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (app.getApplicationInfo().targetSdkVersion < 23) {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        }
    }

    /** Idles the main looper while the backend answers, until the screen starts another or 5 s pass. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.append("   [dialog]\n");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("   ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
