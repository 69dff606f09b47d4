// Stand-in for Fabric (io.fabric.sdk.android, not on Maven Central): the base type of the kits
// handed to Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /** Called once by Fabric.with with the application context. */
    protected void onInit(Context context) {
    }
}
