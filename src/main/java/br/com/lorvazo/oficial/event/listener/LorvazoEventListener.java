package br.com.lorvazo.oficial.event.listener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Defines the behavior of a listener.
 *
 */
public interface LorvazoEventListener {

    /**
     * Extras key ActivityEventListener reads to decide whether to start for result.
     */
    String REQUEST_CODE = "LORVAZO_EVENT_REQUEST_CODE";

    /**
     * Compared by equals to the event tag; a null key fails with an exception during delivery.
     */
    String getEventKey();

    /**
     * Launches an activity at response to an event.
     *
     * @param activity  the activity responsible to launch the desired activity
     * @param eventData the event data
     * @param flags     if there is a need to pass relevant parameters to the intent.
     */
    void launchActivity(@NonNull AppCompatActivity activity, Bundle eventData, int flags, View view);

    /**
     * Indicates if the event data indicates the event should
     * be consumed, instead of being sent directly to the app.
     *
     * @param eventData the event data
     * @return          true if the event should be consumed,
     *                  false otherwise
     */
    boolean shouldConsume(Bundle eventData);

    /**
     * Called when an event data has been handled.
     *
     * @param activity  the new activity responsible to handle the event
     * @param eventData the event data
     */
    void onEventHandled(@NonNull AppCompatActivity activity, Bundle eventData, int flags, View view);

}
