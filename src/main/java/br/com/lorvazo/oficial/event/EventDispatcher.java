package br.com.lorvazo.oficial.event;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import br.com.lorvazo.oficial.event.listener.LorvazoEventListener;
import br.com.lorvazo.oficial.util.Validators;

/**
 * Responsible to dispatch the events to the registered listeners.
 */
public class EventDispatcher implements Runnable {

    /**
     * Created lazily without synchronization, so the first call is expected from a single thread.
     */
    private static EventDispatcher instance;

    private Thread thread;

    private SparseArray<LorvazoEventListener> listeners;

    private LorvazoEvent pendingEvent;

    private LorvazoEvent lastEvent;

    private EventDispatcher() {

    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
            // The listener array is made only here, so every access must go through getInstance.
            instance.listeners = new SparseArray<>();
        }
        return instance;
    }

    /**
     * Dispatches the pendingEvent to the listeners.
     *
     * @see Runnable#run()
     */
    @Override
    public void run() {
        deliver(pendingEvent);
    }

    /**
     * Dispatches a new event to the registered listeners.
     *
     * @param lorvazoEvent   the event to dispatch
     */
    public <T extends LorvazoEvent> void dispatch(@NonNull T lorvazoEvent) {
        Validators.requireNonNull(lorvazoEvent, "lorvazoEvent");
        // The event is stored on the shared instance before the thread starts; each thread still
        // delivers the event it was started with.
        instance.pendingEvent = lorvazoEvent;
        final LorvazoEvent event = lorvazoEvent;
        // Every dispatch starts its own thread, so listeners run off the main thread and the
        // calling activity must still be usable then.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                instance.deliver(event);
            }
        });
        thread.start();
    }

    /**
     * Adds a new listener.
     *
     * @param eventListener the listener to add
     */
    public <T extends LorvazoEventListener> void addListener(T eventListener) {
        Validators.requireNonNull(eventListener, "lorvazoEventListener");
        // Keys are the current size, 0, 1, 2 and so on, which matches the index loop in deliver;
        // listeners are never removed.
        listeners.put(listeners.size(), eventListener);
    }

    // Delivers the given event to the registered listeners
    private void deliver(@NonNull LorvazoEvent event) {
        // Only the first listener whose key equals the tag gets the event; later matches are
        // skipped by the break.
        for (int i = 0, length = listeners.size(); i < length; i++) {
            LorvazoEventListener listener = listeners.get(i);
            if (listener.getEventKey().equals(event.getTag())) {
                if (!listener.shouldConsume(event.getExtras())) {
                    listener.launchActivity(event.getActivity(), event.getExtras(), event.getRequestCode(), event.getView());
                } else {
                    // Consumed events are remembered so flushPending can send them again.
                    lastEvent = event;
                    listener.onEventHandled(event.getActivity(), event.getExtras(), event.getRequestCode(), event.getView());
                }
                break;
            }
        }
    }

    /**
     * Dispatches the last consumed event once more and clears it; with none stored this does
     * nothing.
     */
    public void flushPending() {
        if (lastEvent != null) {
            LorvazoEvent event = lastEvent;
            lastEvent = null;
            dispatch(event);
        }
    }


}
