/*
 * Turns a Retrofit failure into feedback for the user. An instance classifies the error in its
 * constructor. Connectivity causes and 401, 404 or 500 statuses show a toast immediately and mark
 * the error handled. Other responses keep their body for the blacklist dialog and for
 * getErrorMessage, and reportError later shows a toast only if none was shown yet. The static
 * showRequestError methods work separately: they check connectivity, log out on 401, and otherwise
 * build a message from the mapped ApiError, optionally show it in a toast and reset the
 * application.
 */
package br.com.lorvazo.oficial.old.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.facebook.FacebookLogin;
import br.com.lorvazo.oficial.listener.RequestCallback;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.WelcomeActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.pojo.ErrorApi;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorDialogHelper;
import br.com.lorvazo.oficial.repository.error.ErrorMapper;
import br.com.lorvazo.oficial.util.EnvironmentSwitcher;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.util3.NetworkUtils;
import br.com.lorvazo.oficial.progress.logging.Logger2;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.MessageFormat;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ApiErrorHandler {

  private Context context;
  private RetrofitError error;
  /**
   * Fallback text; getErrorMessage replaces it with the server's errorMessage when the body
   * carries one.
   */
  private String errorMessage = "";
  /**
   * Set when handle() has already shown a toast, so reportError does not show a second one.
   */
  private boolean handled = false;

  private String responseBody;

  public ApiErrorHandler(Context context, RetrofitError error) {
    this.context = context;
    this.error = error;
    // Classification runs in the constructor, so toasts can appear as soon as the handler is
    // created.
    handle();
  }

  public void handle() {

    // These cause checks are independent of the status checks below. With no response the else
    // branch still runs, and its body read fails into the catch.
    if (error.getCause() instanceof UnknownHostException) {
      handled = true;
      showToast("Verifique sua conexão com a internet.");
    } else if (error.getCause() instanceof SocketTimeoutException) {
      handled = true;
      showToast("Sua conexão está lenta ou com problemas.");
    }

    Response response = error.getResponse();
    if (response != null && response.getStatus() == 401) {
      handled = true;
      showToast("Houve um erro na comunicação com nosso sistema.");
    } else if (response != null &&
        (response.getStatus() == 404 || response.getStatus() == 500)) {
      handled = true;
      showToast("Houve um erro na comunicação com nosso sistema.");
    } else {

      // Reached for any status except 401, 404 and 500, and for a null response. A null response
      // or a body that is not a TypedByteArray throws here, and the catch sets a generic
      // errorMessage.
      try {
        responseBody =
            new String(
                ((TypedByteArray) error.getResponse().getBody()).getBytes()
            );
        handleBlacklisted();
      } catch (Exception e) {
        e.printStackTrace();
        errorMessage = "Houve um erro na requisição";
      }
    }
  }

  private void handleBlacklisted() {
    Gson gson = new Gson();
    ApiError apiError = null;
    try {
      // A parse failure leaves apiError null, which stops the dialog from being shown.
      apiError = gson.fromJson(responseBody, ApiError.class);
    } catch (Exception ex) {
      //eat
    }
    // The blacklist dialog needs the raw body, a parsed error and a context of the AppCompatActivity type;
    // otherwise nothing is shown.
    if (responseBody != null && responseBody.contains("UserIsBlacklisted") &&
        context instanceof android.support.v7.app.AppCompatActivity && apiError != null) {
      // Before the dialog is shown, both the message and the body are replaced by the whole raw
      // response text.
      apiError.setMessage(responseBody);
      apiError.setBody(responseBody);
      // Passes a Handler on the main looper to the dialog helper, whatever thread handle() runs
      // on.
      Handler handler = new Handler(Looper.getMainLooper());
      ErrorDialogHelper.showError((android.support.v7.app.AppCompatActivity) context, handler, apiError);
    }
  }

  public String getErrorMessage() {
    if (responseBody != null) {
      // A substring check guards parsing, but Gson exceptions here are not caught: a body
      // containing "errorName" that is not valid JSON throws to the caller.
      if (responseBody.contains("errorName")) {
        Gson gson = new Gson();
        ErrorApi erroApi = gson.fromJson(responseBody, ErrorApi.class);
        if (erroApi.errorMessage != null) {
          errorMessage = erroApi.errorMessage;
        }
      }
    }
    return errorMessage;
  }

  public void reportError() {
    // Prints the stack trace on every call, but shows a toast only if handle() showed nothing.
    error.printStackTrace();
    if (!handled) {
      showToast(getErrorMessage());
    }
  }

  public void showToast(String message) {
    if (context != null) {
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
  }

  public static void showRequestError(BaseActivity activity, RetrofitError error) {
    // Defaults: a toast is shown and the generic fallback messages are allowed.
    showRequestError(activity, error, true, true);
  }

  public static void showRequestError(BaseActivity activity, RetrofitError error,
      boolean useDefaultMessage) {
    showRequestError(activity, error, true, useDefaultMessage);
  }

  public static void showRequestError(final BaseActivity activity, RetrofitError error,
      boolean showToast, boolean useDefaultMessage) {
    if (activity != null) {
      // With no network the app is reset and the error below is not processed.
      if (!NetworkUtils.isNetworkAvailable(activity)) {
        Toast.makeText(activity,
            activity.getString(R.string.app_no_internet_connection).trim(),
            Toast.LENGTH_LONG
        ).show();
        activity.resetApplication();
        return;
      }

      if (error != null) {

        error.printStackTrace();

        // On 401 the session ends through a logout. Only onCancel acts, opening WelcomeActivity in
        // a fresh task with a toast. This branch shows no error toast and does no reset.
        if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
          FacebookLogin facebookLogin =
              new FacebookLogin(LorvazoApplication.getAppContext(), new RequestCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(Exception e) {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onCancel() {
                  if (activity != null) {
                    Intent intent =
                        new Intent(activity, WelcomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the current back stack, so the
                    // screens of the old session cannot be returned to.
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                    activity.startActivity(intent);
                    DialogUtils.showToast(activity,
                        "Por favor é preciso entrar novamente"
                    );
                  }
                }

                @Override
                public void onFinish() {
                  if (activity != null) {
                  }
                }
              });
          facebookLogin.logout();
        } else {

          if (error.getResponse() != null)
            Logger2.logError("Response body error:\n" +
                getBodyString(error.getResponse()));

          // Message choice, in order: a non-blank ApiError description; with a response,
          // general_error_with_key filled in with the ApiError message; otherwise
          // general_error_no_key, only when useDefaultMessage is set. Without an ApiError, the
          // error's localized message is used, with the same fallback. If none applies, the
          // message stays empty.
          ApiError apiError = ErrorMapper.toApiError(error);

          String message = "";

          if (apiError != null) {
            if (StringUtils2.isNotBlank(apiError.getDescription())) {
              message = apiError.getDescription();
            } else {
              if (error.getResponse() != null) {
                message = MessageFormat.format(
                    activity.getString(R.string.general_error_with_key),
                    apiError.getMessage()
                );
              } else if (useDefaultMessage) {
                message = activity.getString(R.string.general_error_no_key);
              }
            }
          } else {
            if (error.getLocalizedMessage() != null) {
              message = error.getLocalizedMessage();
            } else if (useDefaultMessage) {
              message = activity.getString(R.string.general_error_no_key);
            }
          }

          // Only production builds write the URL, message and body to the Crashlytics log.
          if (EnvironmentSwitcher.isProdEnvironment())
            com.crashlytics.android.Crashlytics.log(Log.ERROR, "Request error",
                "URL: " + (error != null ? error.getUrl() : "") +
                    " message: " + message + " body: " +
                    (error != null ? getBodyString(error.getResponse()) : "")
            );

          // When showToast is false, the message only goes to the log, and the reset still
          // happens.
          if (showToast) {
            Toast.makeText(activity, message.trim(), Toast.LENGTH_LONG)
                .show();
          }
          activity.resetApplication();
        }
      }
    }
  }

  /**
   * Returns "" when the response or its body is null, or when the body cannot be read as a
   * TypedByteArray, because the cast failure is swallowed.
   */
  static String getBodyString(Response response) {
    String body = "";
    if (response != null && response.getBody() != null) {
      body = "";
      try {
        body = new String(((TypedByteArray) response.getBody()).getBytes());
      } catch (Exception e) {

      }
    }
    return body;
  }
}
