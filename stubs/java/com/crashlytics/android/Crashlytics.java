// Stand-in for Crashlytics (com.crashlytics.sdk.android, not on Maven Central). The static calls
// go to the CrashlyticsCore of the kit started with Fabric.with, or, before that, to a default
// core; the core keeps them in memory and writes them to android.util.Log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final CrashlyticsCore DEFAULT_CORE = new CrashlyticsCore.Builder().build();

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    private static CrashlyticsCore core() {
        Crashlytics kit = getInstance();
        return kit != null ? kit.core : DEFAULT_CORE;
    }

    public static void logException(Throwable throwable) {
        core().logException(throwable);
    }

    public static void log(String msg) {
        core().log(msg);
    }

    public static void log(int priority, String tag, String msg) {
        core().log(priority, tag, msg);
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
