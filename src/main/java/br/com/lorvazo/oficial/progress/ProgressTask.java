/*
 * Runs one Completable on a background thread while a loading indicator is shown, and tears the
 * indicator down when the work ends. onPreExecute shows the indicator when showMessage is set.
 * doInBackground passes to runInBackground, which runs the completable, routes any failure to its
 * onError, and always calls hideProgress. onPostExecute passes the outcome to deliverResult, which
 * gets null whenever the run failed or was skipped. The running flag is shared between onCancel
 * and runInBackground, so cancelling the dialog before the background step starts skips the work.
 */
package br.com.lorvazo.oficial.progress;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.BaseDialogFragment;
import br.com.lorvazo.oficial.main.BaseFragment;
import br.com.lorvazo.oficial.main.listeners.Completable;
import br.com.lorvazo.oficial.util2.ExceptionUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.exception.NoInternetException;

import java.io.IOException;

/**
 * Also acts as the cancel listener of a progress dialog; the listener's onCancel is unrelated to
 * the Completable's onCancel.
 */
public class ProgressTask extends AsyncTask<Completable, Object, Completable> implements DialogInterface.OnCancelListener {

	private static final String TAG = ProgressTask.class.getSimpleName();

	private final BaseActivity activity;
	private boolean showMessage;
	/**
	 * Kept separately from layoutRes because the indicator can be a dialog with this text rather
	 * than a layout.
	 */
	private int messageRes;
	/**
	 * A non-positive value, such as the -1 passed by the four-argument constructor, selects the
	 * default container in getLayoutRes.
	 */
	private int layoutRes;
	private Handler handler;
	/**
	 * Starts true and is only cleared by onCancel; it is read once in runInBackground, so a cancel
	 * after execute() has begun does not stop the work.
	 */
	private boolean running;

	private BaseFragment fragment;
	private BaseDialogFragment baseFragment;

	public ProgressTask(BaseActivity activity, boolean showMessage,
						int messageRes, Handler handler) {
		this(activity, showMessage, messageRes, handler, -1);
		this.messageRes = messageRes;
	}

	public ProgressTask(BaseActivity activity, boolean showMessage,
						int messageRes, Handler handler, int layoutRes) {
		super();
		this.activity = activity;
		this.showMessage = showMessage;
		this.messageRes = messageRes;
		this.handler = handler;
		this.layoutRes = layoutRes;
		this.running = true;
	}

	/**
	 * The result is used as a view id with findViewById, so any value of 0 or less means
	 * R.layout.include_progress.
	 */
	private int getLayoutRes() {
		return layoutRes > 0 ? layoutRes : R.layout.include_progress;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		running = false;
	}

	@Override
	protected void onPreExecute() {
		if (showMessage)
			showProgress(messageRes);

		super.onPreExecute();
	}

	@Override
	protected Completable doInBackground(Completable... params) {
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(Completable completable) {
		deliverResult(completable);
	}

	/**
	 * Only completables[0] is used, and it is read outside the try, so an empty array throws
	 * instead of being logged.
	 */
	protected Completable runInBackground(Completable... completables) {
		boolean execute = true;

		Completable completable = completables[0];

		try {
			if (running) {
				// Success is only reached when execute() returns without throwing; any exception
				// leaves execute false.
				completable.execute();

				// Pending what=0 messages on the handler are dropped only after a successful run.
				if (handler != null)
					handler.removeMessages(0);
			} else {
				execute = false;
			}
		} catch (IOException e) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));

			// onError still sees the failure, but execute is forced to false afterwards, so an
			// IOException never produces a result.
			execute = handleError(completable, e);

			if (!execute && running) {
				execute = false;
			}

			execute = false;
		} catch (Throwable e) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));

			// On a NoInternetException that onError did not handle, an app alert with the
			// no-connection text is shown before the result is cleared.
			execute = handleError(completable, e);

			// Only a missing connection is reported to the user here
			if (!execute && running) {
				if (e instanceof NoInternetException) {
					DialogUtils.showAppAlert(activity,
						activity.getString(R.string.app_no_internet_connection));
				}
			}

			execute = false;
		} finally {
			// The finally block hides the indicator on success, failure and the skipped case
			// alike; its own errors are logged and never change the returned value.
			try {
				hideProgress();
			} catch (Exception e) {
				Log.e(TAG, "Erro ao fechar dialog: " + ExceptionUtils.getMessageOrEmpty(e));
			}
		}

		// A null return tells deliverResult that the work failed or was skipped.
		return execute ? completable : null;
	}

	/**
	 * Called on the main thread from onPostExecute; a null result or a finishing activity means
	 * the completable is not called again.
	 */
	protected void deliverResult(Completable completable) {
		try {
			if (completable != null &&
				activity != null &&
				!activity.isFinishing()) {

				hideProgress();
				completable.onCancel();
			}
		} catch (Throwable e) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
		}
	}

	/**
	 * Returns false without calling onError when the activity is null or finishing, and also when
	 * onError itself throws.
	 */
	protected boolean handleError(Completable completable,
								  Throwable e) {
		boolean handled = false;

		try {
			if (completable != null &&
				activity != null &&
				!activity.isFinishing()) {

				handled = completable.onError(e);
			}
		} catch (Throwable e2) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e2));
		}

		return handled;
	}

	/**
	 * Looks for the container in the fragment's view first and then in the activity. Only if
	 * neither has it does it fall back to a progress dialog with the message text.
	 */
	public void showProgress(final int messageResId) {
		try {
			View viewLoadingContainer = null;
			if (fragment != null) {
				View v = fragment.getView();
				if (v != null) {
					viewLoadingContainer = v.findViewById(getLayoutRes());
				}
			}

			// When there is no fragment, or its view lacks the container, the activity's own view
			// tree is searched next.
			if (viewLoadingContainer == null)
				viewLoadingContainer = activity.findViewById(getLayoutRes());

			// The message text is shown only when no container exists in either view tree.
			if (viewLoadingContainer == null) {
				if (activity != null) {
					activity.showCancelableDialog(activity.getString(messageResId));
				} else if (fragment != null) {
					fragment.showBlockingDialog(fragment.getStringOrEmpty(messageResId));
				} else if (baseFragment != null) {
					baseFragment.showCancelableMessage(baseFragment.getStringSafe(messageResId));
				}
			} else {
				viewLoadingContainer.setVisibility(View.VISIBLE);
			}
		} catch (Throwable e) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
		}
	}

	public void hideProgress() {
		try {

			// Nothing is hidden once the activity is finishing or null, even if a fragment holds
			// the indicator.
			boolean canHide = (activity != null)
				&& (!activity.isFinishing());

			if (canHide) {
				final View viewLoadingContainer;
				// The priority is fragment, then dialog fragment, then activity. hideProgress runs
				// only when showMessage is set, matching the showProgress call in onPreExecute.
				if (fragment != null) {
					if (showMessage)
						fragment.hideProgress();

					View v = fragment.getView();
					viewLoadingContainer = v != null ?
						v.findViewById(getLayoutRes()) : null;
				} else if (baseFragment != null) {
					if (showMessage)
						baseFragment.hideProgress();

					View v = baseFragment.getView();
					viewLoadingContainer = v != null ?
						v.findViewById(getLayoutRes()) : null;
				} else if (activity != null) {
					if (showMessage)
						activity.hideProgress();

					// The activity's hideProgress is called only with showMessage set, which
					// matches the showProgress call in onPreExecute.
					viewLoadingContainer = activity.findViewById(getLayoutRes());
				} else {
					viewLoadingContainer = null;
				}

				if (viewLoadingContainer != null) {
					// post() moves the visibility change onto the view's UI thread, because
					// runInBackground calls hideProgress from the worker thread.
					viewLoadingContainer.post(new Runnable() {
						@Override
						public void run() {
							try {
								viewLoadingContainer.setVisibility(View.GONE);
							} catch (Throwable e) {
								Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
							}
						}
					});
				}
			}
		} catch (Throwable e) {
			Log.e("LogError", ExceptionUtils.getMessageOrEmpty(e));
		}
	}
}
