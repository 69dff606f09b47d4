package br.com.lorvazo.oficial.event;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Represents an event.
 *
 */
public class EventData implements LorvazoEvent {

    /**
     * The base activity where the event may be fired.
     */
    private AppCompatActivity activity;

    /**
     * A unique event identifier.
     */
    private String tag;

    /**
     * Extra data related to the event.
     */
    private Bundle extras;

    /**
     * Request code handed to listeners; the two shorter constructors leave it at 0.
     */
    private int requestCode;

    /**
     * Held weakly so a pending event does not keep a view alive; getView may return null once it
     * is collected.
     */
    private WeakReference<View> viewRef;

    /**
     * Basic constructor used to simply notify.
     *
     * @param activity    the activity where this event should be handled
     * @param tag         a unique event identifier
     */
    public EventData(AppCompatActivity activity, String tag) {
        // Extras and view stay null and the request code stays 0 with this constructor.
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Constructor used to notify and handle data.
     *
     * @param activity    the activity where this event should be handled
     * @param tag         a unique event identifier
     * @param extras      extra data related to the event
     */
    public EventData(AppCompatActivity activity, String tag, Bundle extras, int requestCode) {
        // No view is kept here, so getView returns null for events built this way.
        this.activity = activity;
        this.tag = tag;
        this.extras = extras;
        this.requestCode = requestCode;
    }

    /**
     * Constructor used to notify and handle data.
     *
     * @param activity    the activity where this event should be handled
     * @param tag         a unique event identifier
     * @param extras      extra data related to the event
     */
    public EventData(AppCompatActivity activity, String tag, Bundle extras, int requestCode, View view) {
        this.activity = activity;
        this.tag = tag;
        this.extras = extras;
        this.requestCode = requestCode;
        // A null view is still wrapped, so getView returns null in that case too.
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Accesses the activity which this event should be handled.
     *
     * @return  the activity which this event should be handled
     * @see LorvazoEvent#getActivity()
     */
    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Accesses the event identifier.
     *
     * @return  the event tag
     * @see LorvazoEvent#getTag()
     */
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Accesses the event data.
     *
     * @return  the event data
     * @see LorvazoEvent#getExtras()
     */
    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public View getView() {
        // Null both when no view was given and when the referenced view has been collected.
        return viewRef != null ? viewRef.get() : null;
    }
}
