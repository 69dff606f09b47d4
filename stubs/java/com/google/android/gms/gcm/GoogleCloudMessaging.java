// Stand-in for Google Cloud Messaging (play-services-gcm is not on Maven Central): only the
// singleton the app asks for; tokens come from the InstanceID stand-in.
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {

    /** Scope of the tokens used for GCM (see InstanceID.getToken). */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleCloudMessaging(app != null ? app : context);
        }
        return instance;
    }
}
