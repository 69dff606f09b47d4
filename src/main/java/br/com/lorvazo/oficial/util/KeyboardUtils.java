/*
 * Shows or hides the soft keyboard for an activity through the system InputMethodManager, and can
 * set the activity's window to keep the keyboard visible.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(@NonNull AppCompatActivity activity) {
        Validators.requireNonNull(activity, "activity");

        // Nothing to hide when no view has focus
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Flags 0 hide the keyboard whether it was shown implicitly or explicitly.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setSoftInputAlwaysVisible(@NonNull AppCompatActivity activity) {
        Validators.requireNonNull(activity, "activity");

        // The mode belongs to this activity's window, so other activities are unaffected.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showKeyboard(@NonNull AppCompatActivity activity, View viewToFocus) {
        Validators.requireNonNull(activity, "activity");
        Validators.requireNonNull(viewToFocus, "viewToFocus");

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This method does not give viewToFocus focus itself, and SHOW_IMPLICIT marks the request
        // as not coming directly from the user.
        inputMethodManager.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT);
    }
}
