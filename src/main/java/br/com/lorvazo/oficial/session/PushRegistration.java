/*
 * Registers the device for push messages on a background thread and reports the id to the backend.
 * start keeps one shared instance, sets its context and runs it on a new thread; the listener
 * methods then handle an id, an error or a Play Services code. An id is sent through addDevice,
 * and success marks the device registered and clears the instance, as network and registrar errors
 * also do. A Play Services problem instead keeps the instance with pendingDialog set until an
 * activity calls showPlayServicesDialog.
 */
package br.com.lorvazo.oficial.session;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Constants;
import br.com.lorvazo.oficial.gcm.GcmRegistrar;
import br.com.lorvazo.oficial.gcm.GcmRegistrar.GcmRegistrationListener;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.util.AppUtils;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.device.DeviceVO;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashreport.core.CrashReporter;
import com.google.android.gms.common.GoogleApiAvailability;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PushRegistration implements GcmRegistrationListener,
                                         CommandListener<Void>,
                                         Runnable {

    /**
     * Context from the latest start call, used by run, onRegistered, onSuccess and the dialog's
     * button.
     */
    private Context    context;
    /**
     * Null before start and after success, network error or registrar error;
     * showPlayServicesDialog does nothing while it is null.
     */
    private static     PushRegistration instance;
    /**
     * Set when Play Services is unavailable and cleared once a dialog is shown, so later calls
     * show nothing until another report.
     */
    private boolean pendingDialog = false;
    private int playServicesCode;

    private PushRegistration() {
        //singleton
    }

    public static void start(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        if(instance == null) {
            instance = new PushRegistration();
        }
        instance.context = context;
        // start returns at once; results arrive only through the listener callbacks.
        new Thread(instance).start();
    }

    @Override
    public void run() {
        GcmRegistrar registrar = new GcmRegistrar(context, Constants.getSenderId());
        // start reuses the shared instance while one exists, so callbacks reach whichever context
        // was set last; this, not the shared field, is the listener, as a finished registration
        // clears that field.
        registrar.register(this);
    }

    @Override
    public void onRegistered(String registrationId, boolean unregister) {
        Log.v("GCM", "GCM "+registrationId);
        // The add-device result is logged and then passed to onSuccess or onNetworkError, which
        // mark the device registered or clear the instance.
        final DeviceVO device = new DeviceVO(context, registrationId);
        RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class)
                         .addDevice(device, new Callback<Void>() {
                             @Override
                             public void success(Void resultData, Response r) {
                                 onSuccess(resultData, r);
                             }

                             public void onSuccess(Void resultData, Response r) {
                                 Log.i("Add device", "Sucesso: "+device.getDeviceName());
                                 // The qualifier is required because, inside the anonymous class,
                                 // Java looks up the name onSuccess there first and would not
                                 // reach the outer one-argument method.
                                 PushRegistration.this.onSuccess(resultData);
                             }

                             @Override
                             public void failure(RetrofitError e) {
                                 Log.i("Add device", "Falha ao adicionar: "+e.getMessage());
                                 PushRegistration.this.onNetworkError(e);
                             }
                         });
    }

    @Override
    public void onError(Exception e) {
        CrashReporter.logException(e);
        // A registrar error drops the instance without marking the device registered, so a later
        // start creates a fresh one.
        instance = null;
    }

    @Override
    public void onPlayServicesUnavailable(int code) {
        // Unlike the other outcomes this keeps the shared instance, so the code and the flag
        // survive until an activity asks for the dialog.
        instance.playServicesCode = code;
        pendingDialog = true;
    }

    public static void showPlayServicesDialog(AppCompatActivity activity) {
        if(instance != null && instance.pendingDialog) {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            // Resolvable codes get GoogleApiAvailability's own dialog with request code 9000; any
            // other code gets a message that cannot be dismissed except through its button.
            if (availability.isUserResolvableError(instance.playServicesCode)) {
                availability.getErrorDialog(activity, instance.playServicesCode, 9000).show();
                instance.pendingDialog = false;
            } else {
                MaterialDialog.Builder builder = DialogHelper.buildMessageDialog(activity,
                                                                   R.string.unsupported_device_google_play_services);
                builder.cancelable(false);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        // Confirming that message marks the device registered although no id was
                        // ever sent.
                        AppUtils.markDeviceRegistered(instance.context);
                    }
                });
                builder.show();
                instance.pendingDialog = false;
            }
        }
    }

    @Override
    public void onSuccess(Void resultData) {
        AppUtils.markDeviceRegistered(context);
        instance = null;
    }

    @Override
    public void onNetworkError(RetrofitError e) {
        instance = null;
    }

    /**
     * Service errors leave the instance and its pending flag as they are.
     */
    @Override
    public void onServiceError(ApiError e) {
    }
}
