package br.com.lorvazo.oficial.event.listener;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.lorvazo.oficial.main.BaseActivity;

/**
 * Default listener implementation.
 *
 */
public abstract class ActivityEventListener extends AbstractEventListener {

    /**
     * Starts an activity.
     *
     * @param activity      the activity that should start the new one
     * @param data          the data to pass to the activity
     * @see LorvazoEventListener#launchActivity(AppCompatActivity, Bundle, int, View)
     */
    @Override
    public void launchActivity(AppCompatActivity activity, Bundle data, int flags, View view) {
        // The request code is read from the extras under REQUEST_CODE; a missing bundle or key
        // gives 0.
        int requestCode = data != null ? data.getInt(REQUEST_CODE) : 0;

        // Zero means no result is expected, so a plain start is used.
        if (requestCode == 0) {
            BaseActivity.startActivityWithFlags(activity, activityClass, data, flags, false);
        } else {
            // Any nonzero value, negative ones included, starts the activity for result with that
            // code.
            BaseActivity.startActivityForResultWithFlags(activity, activityClass, data, flags, requestCode);
        }
    }

}
