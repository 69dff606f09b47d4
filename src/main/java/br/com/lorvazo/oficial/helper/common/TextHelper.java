package br.com.lorvazo.oficial.helper.common;

import br.com.lorvazo.oficial.util2.StringUtils2;

/**
 * Text checks of util2.StringUtils2 under the names its importers use: empty means null or blank.
 */
public abstract class TextHelper extends StringUtils2 {

    public static boolean isEmpty(String text) {
        return isBlank(text);
    }

    public static boolean isNotEmpty(String text) {
        return isNotBlank(text);
    }
}
