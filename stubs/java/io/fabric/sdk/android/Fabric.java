// Stand-in for Fabric (io.fabric.sdk.android, not on Maven Central): keeps the kits it is started
// with, nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Context app = context.getApplicationContext();
            List<Kit> list = new ArrayList<Kit>();
            if (kits != null) {
                for (Kit kit : kits) {
                    list.add(kit);
                }
            }
            singleton = new Fabric(app != null ? app : context, list);
            for (Kit kit : list) {
                kit.onInit(singleton.context);
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public static <T extends Kit> T getKit(Class<T> cls) {
        Fabric fabric = singleton;
        // Before Fabric.with has run, this stub gives null, unlike Fabric, whose getKit throws an
        // IllegalStateException when it was not initialized.
        if (fabric == null) {
            return null;
        }
        for (Kit kit : fabric.kits) {
            if (cls.isInstance(kit)) {
                return cls.cast(kit);
            }
        }
        return null;
    }
}
