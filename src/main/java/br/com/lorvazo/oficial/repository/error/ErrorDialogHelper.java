/*
 * Turns an ApiError into a material dialog shown on the UI thread. showError builds a base dialog,
 * lets configureBlacklistDialog add a blocking OK button for blacklisted users, and sets the
 * content from the description or else the resource id. It then posts a runnable to the given
 * handler that hides the app's loading indicator and shows the dialog.
 */
package br.com.lorvazo.oficial.repository.error;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.facebook.FacebookLogin;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.util.Validators;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class ErrorDialogHelper {

    public static void showError(@NonNull final AppCompatActivity activity, @NonNull Handler handlerUiThread, @NonNull final ApiError error) {
        // Fails fast on null arguments before anything is built.
        Validators.requireNonNull(activity, "activity");
        Validators.requireNonNull(handlerUiThread, "handlerUiThread");
        Validators.requireNonNull(error, "error");

        final MaterialDialog.Builder builder = DialogHelper.buildBaseDialog(activity);

        configureBlacklistDialog(activity, builder, error);

        // getDescription never returns null; an empty description falls back to the resource id.
        if (error.getDescription() != null && !error.getDescription().isEmpty()) {
            builder.content(error.getDescription());
        } else if (error.getResourceId() != 0) {
            builder.content(error.getResourceId());
        }

        // The builder is set up on the caller's thread, and only hiding the loading indicator and
        // showing the dialog go through the handler, so the handler must belong to the UI looper.
        handlerUiThread.post(new Runnable() {
            @Override
            public void run() {
                LorvazoApplication.getInstance().hideLoading();
                builder.show();
            }
        });
    }

    // A blacklisted user is logged out and sent back to the welcome screen on confirmation.
    private static void configureBlacklistDialog(@NonNull final AppCompatActivity activity, @NonNull MaterialDialog.Builder builder, @NonNull ApiError error) {
        // The check needs a non-null body, and ErrorMapper fills body with the raw response text,
        // so a locally built ApiError never matches.
        if (error != null && error.getBody() != null && (error.getMessage().contains("UserIsBlacklisted") || error.getBody().contains("UserIsBlacklisted"))) {
            // The dialog cannot be cancelled, so the user can only leave it by pressing OK, which
            // runs the logout.
            builder.cancelable(false);
            builder.positiveText(R.string.ok);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    new FacebookLogin(LorvazoApplication.getInstance()).logout();
                    // The flags ask for WELCOME_ACTIVITY in a new, cleared task.
                    EventData eventData = new EventData(activity, "WELCOME_ACTIVITY", null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    EventDispatcher.getInstance().dispatch(eventData);
                }
            });
        }
    }

}
