package br.com.lorvazo.oficial.util.common;

import br.com.lorvazo.oficial.util2.StringUtils2;

/**
 * Same text checks as util2.StringUtils2 (isBlank, isNotBlank), under the name its importers use.
 */
public abstract class StringUtils extends StringUtils2 {
}
