/*
 * Enables or disables a view and sets it to half opacity when disabled, so its look matches
 * whether it responds to input.
 */
package br.com.lorvazo.oficial.util;

import android.support.annotation.NonNull;
import android.view.View;

public class ViewUtils {

    public static void setEnabledWithAlpha(@NonNull View view, boolean enabled) {
        Validators.requireNonNull(view, "view");
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

}
