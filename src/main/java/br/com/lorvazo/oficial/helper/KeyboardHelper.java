package br.com.lorvazo.oficial.helper;

import br.com.lorvazo.oficial.util.KeyboardUtils;

/**
 * Same keyboard helpers as util.KeyboardUtils (hideKeyboard), under the name its importers use.
 */
public class KeyboardHelper extends KeyboardUtils {
}
