package br.com.lorvazo.oficial.event;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base interface to the events on the app.
 *
 */
public interface LorvazoEvent {

    /**
     * Accesses the activity which this event should be handled.
     *
     * @return  the activity which this event should be handled
     */
    AppCompatActivity getActivity();

    /**
     * Accesses the event identifier.
     *
     * @return  the event tag
     */
    String getTag();

    /**
     * Accesses the event data.
     *
     * @return  the event data
     */
    Bundle getExtras();

    /**
     * Passed on to listeners as the flags argument of launchActivity and onEventHandled.
     */
    int getRequestCode();

    /**
     * May be null when no view was given or it has been collected.
     */
    View getView();

}
