package br.com.lorvazo.oficial.event.listener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.lorvazo.oficial.main.BaseActivity;

/**
 * Abstract implementation of the interface
 * intended for being the default.
 *
 */
public abstract class AbstractEventListener implements LorvazoEventListener {

    /**
     * Must be set through setActivityClass before launchActivity runs, since it is passed on as
     * the target.
     */
    protected Class<? extends AppCompatActivity> activityClass;

    /**
     * Starts an activity.
     *
     * @param activity      the activity that should start the new one
     * @param data          the data to pass to the activity
     * @see LorvazoEventListener#launchActivity(AppCompatActivity, Bundle, int, View)
     */
    @Override
    public void launchActivity(AppCompatActivity activity, Bundle data, int flags, View view) {
        // The request code arrives in the flags argument and is passed to startActivityWithFlags
        // as flags; the view is ignored.
        BaseActivity.startActivityWithFlags(activity, activityClass, data, flags, false);
    }

    /**
     * Sets the target activity.
     *
     * @param activityClass the activity to start
     */
    public void setActivityClass(Class<? extends AppCompatActivity> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * This is called after an event has been consumed.
     *
     * @param activity  the activity responsible to handle the event (the activity running
     *                  at that time)
     * @param eventData the event data
     * @see LorvazoEventListener#onEventHandled(AppCompatActivity, Bundle, int, View)
     */
    @Override
    public void onEventHandled(@NonNull AppCompatActivity activity, Bundle eventData, int flags, View view) {

    }

    /**
     * Returns always false. This should consume only if necessary.
     *
     * @param eventData the event data
     * @return          false
     * @see LorvazoEventListener#shouldConsume(Bundle)
     */
    @Override
    public boolean shouldConsume(Bundle eventData) {
        // Returning false makes the dispatcher call launchActivity rather than onEventHandled.
        return false;
    }

}
