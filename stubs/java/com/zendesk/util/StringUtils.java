// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.util;

import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean hasLength(String string) {
        return string != null && string.trim().length() > 0;
    }

    /** The items joined with commas, e.g. ["a", "b"] gives "a,b"; empty for null. */
    public static String toCsvString(List<String> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
