// Stand-in for Google Maps (play-services-maps): the served builds are AndroidX-only and cannot
// host this support-library app; a map renderer is not rebuilt. Nothing to initialise: returns ConnectionResult.SUCCESS (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
