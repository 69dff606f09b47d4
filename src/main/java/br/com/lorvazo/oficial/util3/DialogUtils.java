/*
 * Shows toasts and alert, progress and confirm dialogs for an activity. Each UI step is posted
 * through runOnUiThread, so callers may use these helpers from background threads. One static
 * ProgressDialog is shared by all callers: showProgressDialog dismisses any previous one before
 * creating a new one, and dismissProgressDialog closes and clears it. Only one progress dialog is
 * tracked at a time. The toast, alert and progress helpers wrap their work in try/catch and log
 * failures. Confirm dialogs and activity starts are not wrapped.
 */
package br.com.lorvazo.oficial.util3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.progress.logging.Logger2;
import br.com.lorvazo.oficial.util2.ExceptionUtils;
import br.com.lorvazo.oficial.main.BaseActivity;

@SuppressWarnings("deprecation")
public class DialogUtils {

	public static final String TAG = DialogUtils.class.getSimpleName();
    /**
     * Shared across every activity. It holds the last dialog made by showProgressDialog and is set
     * back to null after a dismissProgressDialog runnable runs.
     */
    private static ProgressDialog progressDialog;
    public static boolean enabled = false;

    public static void showToast(final BaseActivity activity, final String message) {
        // Long duration at the default position, because gravity code 0 matches no case.
        showToastAt(activity, message, false, 0);
    }

    public static void showToastWithDuration(final BaseActivity activity, final String message, final boolean shortDuration) {
        // shortDuration true selects LENGTH_SHORT, and false selects LENGTH_LONG.
        showToastAt(activity, message, shortDuration, 0);
    }

	public static void showToastAt(final BaseActivity activity, final String message, final boolean shortDuration, final int gravity) {
		if (activity != null) {
            try {
                // The catch covers only posting the runnable. Errors inside run() are not caught
                // here. The toast uses the activity as its context.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int duration = shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(activity, message, duration);
                        // Gravity codes: 1 places the toast at the top, 2 at the center, and any
                        // other value keeps the system default. For example, showToast passes 0.
                        switch (gravity) {
                            case 1: { // top
                                toast.setGravity(Gravity.TOP, 0, 0);
                                break;
                            }
                            case 2: { // center
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                break;
                            }
                        }
                        toast.show();
                    }
                });
            } catch(Exception ex) {
                Logger2.logError(ex.getMessage());
            }
		}
	}

    public static void showAppAlert(BaseActivity activity, String message) {
        // The title is the app name and stays visible, since hideTitle is false.
        showAlertDialog(activity, activity.getString(R.string.app_name), message, false);
    }

    public static void showMessage(final BaseActivity activity, final String message) {
        // The title is empty and the title bar is removed.
        showAlertDialog(activity, "", message, true);
    }

	public static void showAlertDialog(final BaseActivity activity, final String title, final String message, final boolean hideTitle) {
		if (activity != null) {
			try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A ContextThemeWrapper applies the Holo Light dialog theme without
                            // changing the activity's own theme.
                            AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog)).setTitle(title).setMessage(message).create();
                            // The listener is empty because an AlertDialog button already
                            // dismisses the dialog when clicked.
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            // requestFeature must run before the dialog installs its content. That
                            // is why the title bar is removed before show().
                            if (hideTitle) {
                                Window window = alertDialog.getWindow();
                                if (window != null) {
                                    window.requestFeature(Window.FEATURE_NO_TITLE);
                                }
                            }

                            alertDialog.show();

                        } catch (Throwable th) {
                            Log.e("LogError", ExceptionUtils.getMessageOrEmpty(th));
                        }
                    }
                });
			} catch (Throwable e) {
				Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
			}
		}
	}

	public static void showProgressDialog(final BaseActivity activity, final String title, final String message, final boolean hideTitle, final boolean isCancelable) {
		if (activity != null) {
			try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing the previous dialog first keeps a visible one from being
                        // orphaned when the shared field is overwritten.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
                        progressDialog.setIndeterminate(false);
                        // No cancel listener is set, so cancelling with back only closes the
                        // dialog.
                        progressDialog.setOnCancelListener(null);
                        if (hideTitle) {
                            Window window = progressDialog.getWindow();
                            if (window != null) {
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                            }
                        } else {
                            progressDialog.setTitle(title);
                        }
                        // isCancelable decides whether back or an outside touch can close the
                        // dialog.
                        progressDialog.setCancelable(isCancelable);
                        progressDialog.setMessage(message);
                        progressDialog.show();
                    }
                });
			} catch(Throwable ex) {
                Log.e("LogError", ExceptionUtils.getMessageOrEmpty(ex));
		    }
        }
    }

	public static void dismissProgressDialog(final BaseActivity activity) {
		if (activity != null) {
			// The null check runs on the caller's thread. The posted runnable then dismisses
			// whatever the field holds when it runs.
			if (DialogUtils.progressDialog != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Dismiss errors are ignored, and the field is cleared either way, so
                            // the next show starts fresh.
                            progressDialog.dismiss();
                        } catch (Exception ex) {
                        }
                        progressDialog = null;
                    }
                });
			}
		}
	}

	public static void startActivityWithFade(Activity activity, Class<? extends Activity> cls, Bundle extras) {
		// Nothing happens unless both the activity and the class are non-null. The transition uses
		// the platform fade animations.
		if (activity != null && cls != null) {
            Intent intent = new Intent(activity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (activity != null) {
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

	/**
	 * Receives clicks from the two buttons of showConfirmDialog. Cancelling with back when
	 * cancelable calls neither method.
	 */
	public interface ConfirmCallback {
		public void onNegative();
		public void onPositive();
	}

	public static void showConfirmDialog(final Activity activity, final String title, final String message, final boolean hideTitle,
                                         final String positiveButtonLabel, final String negativeButtonLabel, final boolean isCancelable, final ConfirmCallback callback) {
		// The callback is invoked directly on each click, so it must be non-null.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog)).create();
					// With hideTitle the title feature is removed before show(), and the title
					// argument is ignored. Otherwise the title is set.
					if(hideTitle) {
						Window window = alertDialog.getWindow();
	                    if(window != null) {
	                        window.requestFeature(Window.FEATURE_NO_TITLE);
	                    }
					} else {
						alertDialog.setTitle(title);
					}

                    alertDialog.setCancelable(isCancelable);
                    alertDialog.setMessage(message);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onPositive();
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onNegative();
                        }
                    });
                    alertDialog.show();
				}
			});
		}
	}
}
