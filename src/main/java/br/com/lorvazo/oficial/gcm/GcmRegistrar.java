package br.com.lorvazo.oficial.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import br.com.lorvazo.oficial.util.AppUtils;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util.Validators;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Responsible for the registration of a certain instance of the application
 * at Google Cloud Messaging server. Sets up also the unique registration ID
 * to be used in push notification feature.
 * <p/>
 * Usage:
 * <pre>
 *     GcmRegistrar gcmRegistrar = new GcmRegistrar(context, projectNumber);
 *     gcmRegistrar.register(listener);
 * </pre>
 *
 */
public class GcmRegistrar {

    private Context context;
    private GoogleCloudMessaging gcmInstance;
    private String projectNumber;
    private String registrationId;
    /**
     * Last result of the Play Services check, reported to the listener when not 0.
     */
    private int playServicesStatus;

    /*
     * Constructor.
     *
     * @param context       the current context
     * @param projectNumber the project number to connect with Google Cloud Messaging
     */
    public GcmRegistrar(@NonNull Context context, @NonNull String projectNumber) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(projectNumber, "projectNumber");
        this.context = context;
        this.projectNumber = projectNumber;
        // Fetched again inside the fetch task if still null there.
        gcmInstance = GoogleCloudMessaging.getInstance(context);
    }

    /*
     * Registers the unique registration ID for the current device
     * on Google Cloud Messaging.
     *
     * @param listener a listener to retrieve the parameters of success / fail
     */
    public void register(GcmRegistrationListener listener) {
        Validators.requireNonNull(listener, "listener");

        if (checkPlayServices()) {
            registrationId = getStoredRegistrationId(context);
            Log.v("GCM", "GCM " + registrationId);
            // An empty stored id means none was saved or it belongs to another app version, so a
            // new one is fetched.
            if (registrationId.isEmpty()) {
                fetchRegistrationId(listener);
            } else {
                // The second argument is false because the id came from storage and nothing new
                // has to be sent on.
                listener.onRegistered(registrationId, false);
            }
        } else {
            // The listener receives the raw status code; registration is not tried.
            listener.onPlayServicesUnavailable(playServicesStatus);
        }
    }

    // Checks if this application can connect with Google Play Services (status 0 means available)
    private boolean checkPlayServices() {
        playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Only status 0 counts as available; any other code stops registration.
        return playServicesStatus == 0;
    }

    // Registers the current device on Google Cloud Messaging server
    private void fetchRegistrationId(final GcmRegistrationListener listener) {
        // Runs on a new thread because the token request blocks on the network; listener callbacks
        // come from that thread.
        Runnable task = new Runnable() {

            @Override
            public void run() {
                // The earlier device registration is cleared before asking for a new id.
                AppUtils.clearDeviceRegistration(context);
                try {
                    if (gcmInstance == null) {
                        gcmInstance = GoogleCloudMessaging.getInstance(context);
                    }
                    InstanceID instanceId = InstanceID.getInstance(context.getApplicationContext());
                    // The project number is the authorized entity and "GCM" the scope of the
                    // token.
                    registrationId = instanceId.getToken(projectNumber, "GCM", null);
                    // Saved together with the current version code, so an app update forces a new
                    // fetch.
                    storeRegistrationId(context, registrationId);
                    listener.onRegistered(registrationId, true);
                } catch (IOException e) {
                    // Only IOException is caught; other exceptions end the thread without any
                    // listener callback.
                    listener.onError(e);
                }
            }

        };
        new Thread(task).start();
    }

    // Current registration ID of the Google Cloud Messaging for this device for version application.
    public String getStoredRegistrationId(Context context) {
        SharedPreferences prefs = PrefsStore.getPreferences(context);
        String registrationId = prefs.getString("GCM_REGISTRATION_ID", "");
        // Kept as an empty string, never null, so register can call isEmpty.
        if (registrationId.isEmpty()) {
            registrationId = "";
        } else {
            // A missing version reads as Integer.MIN_VALUE, which never equals a real version
            // code, so the id is dropped.
            int registeredVersion = prefs.getInt("APP_VERSION", Integer.MIN_VALUE);
            int versionCode = AppUtils.getVersionCode(context);
            if (registeredVersion != versionCode) {
                registrationId = "";
            }
        }
        return registrationId;
    }

    /**
     * The id and version are saved together with commit, which writes synchronously; this is fine
     * here because it runs on the worker thread.
     */
    private void storeRegistrationId(Context context, String registrationId) {
        SharedPreferences prefs = PrefsStore.getPreferences(context);
        int versionCode = AppUtils.getVersionCode(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("GCM_REGISTRATION_ID", registrationId);
        editor.putInt("APP_VERSION", versionCode);
        editor.commit();
    }

    /**
     * Callbacks may run on a background thread.
     */
    public interface GcmRegistrationListener {

        void onPlayServicesUnavailable(int resultCode);

        void onError(Exception e);

        /**
         * needToUpdate is true only for a freshly fetched id.
         */
        void onRegistered(String registrationId, boolean needToUpdate);

    }

}
