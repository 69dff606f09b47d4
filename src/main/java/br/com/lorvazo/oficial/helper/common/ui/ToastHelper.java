package br.com.lorvazo.oficial.helper.common.ui;

import br.com.lorvazo.oficial.util3.DialogUtils;

/**
 * Same toasts as util3.DialogUtils (showToast), under the name its importers use.
 */
public class ToastHelper extends DialogUtils {
}
