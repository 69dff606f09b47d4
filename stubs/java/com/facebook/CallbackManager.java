// Stand-in for the Facebook Android SDK (com.facebook:facebook-android-sdk): the manager the
// host forwards its activity results to.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /**
     * @return true when the result belonged to a login started through this manager.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
