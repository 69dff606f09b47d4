/*
 * Click handler that rotates the stored backend environment after a rapid series of taps, plus
 * static checks that report which environment is stored. onClick counts taps that arrive within
 * 500 ms of each other. Once the count has reached seven, the next tap vibrates, advances the
 * value under ENVIRONMENT_KEY in shared preferences and shows the new name in a toast. The static
 * is*Environment methods read the same preference, which defaults to PROD_ENVIRONMENT when unset.
 */
package br.com.lorvazo.oficial.util;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util3.AppUtils;

public class EnvironmentSwitcher implements View.OnClickListener {

    /**
     * Longest allowed gap between taps; a longer pause starts the count over.
     */
    private final long tapWindowMs = 500L;
    private long lastTapTime = 0L;
    /**
     * Taps 1 to 7 only raise the count, so the switch fires on the eighth quick tap.
     */
    private final int tapsRequired = 7;
    private int tapCount = 0;

    private BaseActivity activity;

    public EnvironmentSwitcher(BaseActivity activity) {
        super();
        this.activity = activity;
        resetTapCount();
    }

    @Override
    public void onClick(View v) {
        // Trace: the first tap compares against a lastTapTime of 0, so the count resets and
        // becomes 1. Seven taps, each less than 500 ms after the one before, leave it at 7, and
        // the eighth triggers the toggle.
        long now = System.currentTimeMillis();
        if (now - lastTapTime > tapWindowMs) {
            resetTapCount();
        }
        lastTapTime = now;
        if (tapCount < tapsRequired) {
            ++tapCount;
        } else {
            AppUtils.vibrate2(activity, 500);
            String env = toggleEnvironment();
            Toast.makeText(LorvazoApplication.getAppContext(), env, Toast.LENGTH_LONG).show();
            resetTapCount();
        }
    }

    private void resetTapCount() {
        tapCount = 0;
    }

    /**
     * Writes only the three known names; anything else, including null, is dropped without notice.
     * commit writes synchronously, so the next read sees the new value.
     */
    private void saveEnvironment(String env) {
        if (env != null && (env.equals("STAGE_ENVIRONMENT") || env.equals("PROD_ENVIRONMENT") || env.equals("DEV_ENVIRONMENT"))) {
            final SharedPreferences.Editor p = PrefsStore.getEditor(LorvazoApplication.getAppContext());
            p.putString("ENVIRONMENT_KEY", env);
            p.commit();
        }
    }

    // Cycles PROD -> STAGE -> DEV -> PROD and stores the new value.
    private String toggleEnvironment() {
        String env = readEnvironment();
        // A missing or empty value counts as PROD, so the first switch goes to STAGE. An
        // unrecognized stored value falls to the last branch and becomes PROD.
        if (env == null || env.isEmpty() || env.equals("PROD_ENVIRONMENT")) {
            saveEnvironment("STAGE_ENVIRONMENT");
            return "STAGE_ENVIRONMENT";
        }
        else if (env.equals("STAGE_ENVIRONMENT")) {
            saveEnvironment("DEV_ENVIRONMENT");
            return "DEV_ENVIRONMENT";
        }
        else {
            saveEnvironment("PROD_ENVIRONMENT");
            return "PROD_ENVIRONMENT";
        }
    }

    private static String readEnvironment() {
        final SharedPreferences p = PrefsStore.getPreferences(LorvazoApplication.getAppContext());
        // Defaults to PROD_ENVIRONMENT when the key was never written.
        return p.getString("ENVIRONMENT_KEY", "PROD_ENVIRONMENT");
    }

    public static boolean isDevEnvironment() {
        String env = readEnvironment();
        return env != null && !env.isEmpty() && env.equals("DEV_ENVIRONMENT");
    }

    public static boolean isStageEnvironment() {
        String env = readEnvironment();
        return env != null && !env.isEmpty() && env.equals("STAGE_ENVIRONMENT");
    }

    public static boolean isProdEnvironment() {
        String env = readEnvironment();
        return env != null && !env.isEmpty() && env.equals("PROD_ENVIRONMENT");
    }

}
