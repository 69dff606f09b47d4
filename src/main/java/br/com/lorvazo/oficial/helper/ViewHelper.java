package br.com.lorvazo.oficial.helper;

import br.com.lorvazo.oficial.util.ViewUtils;

/**
 * Same view helpers as util.ViewUtils (setEnabledWithAlpha), under the name its importers use.
 */
public class ViewHelper extends ViewUtils {
}
