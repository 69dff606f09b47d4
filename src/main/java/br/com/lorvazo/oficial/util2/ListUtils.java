package br.com.lorvazo.oficial.util2;

import java.util.List;

/**
 * Null-safe checks for lists: a null list counts as empty.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
