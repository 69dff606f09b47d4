// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** The list itself, or a new empty list for null. */
    public static <T> List<T> ensureEmpty(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    /** A new modifiable copy of the list; empty for null. */
    public static <T> List<T> copyOf(List<T> list) {
        return list != null ? new ArrayList<T>(list) : new ArrayList<T>();
    }
}
