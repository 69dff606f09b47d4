/*
 * Runs doInBackground once on a caller-supplied executor inside a FutureTask, whose done hook
 * posts the result to onPostExecute through one main-looper Handler shared by every task;
 * publishProgress uses the same Handler to reach onProgressUpdate. executeOn must come first and
 * only once: it moves the volatile state from PENDING to RUNNING and calls onPreExecute on the
 * calling thread, and the posted completion sets FINISHED.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * AsyncTask-like base: executeOn runs doInBackground on the given executor, then onPostExecute
 * on the main thread. A task runs once; its state goes PENDING, RUNNING, FINISHED.
 */
public abstract class BaseTask<Params, Progress, Result> {

	public enum TaskState {
		PENDING,
		RUNNING,
		FINISHED
	}

	/**
	 * Created lazily by getMainHandler under the class lock and shared by all tasks.
	 */
	private static Handler mainHandler;

	/**
	 * Volatile because it is read from any thread while executeOn and the posted completion write
	 * it.
	 */
	private volatile TaskState state = TaskState.PENDING;

	private static synchronized Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	public final TaskState getState() {
		return state;
	}

	/**
	 * Must be called on the main thread, once; a second call throws IllegalStateException.
	 */
	@SafeVarargs
	public final BaseTask<Params, Progress, Result> executeOn(Executor exec, final Params... params) {
		if (state != TaskState.PENDING) {
			switch (state) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
				default:
					throw new IllegalStateException("Cannot execute task: the task has already been executed "
							+ "(a task can be executed only once)");
			}
		}
		// Set before onPreExecute, so a nested executeOn from that hook already throws.
		state = TaskState.RUNNING;
		onPreExecute();

		FutureTask<Result> future = new FutureTask<Result>(new Callable<Result>() {
			@Override
			public Result call() throws Exception {
				return doInBackground(params);
			}
		}) {
			@Override
			protected void done() {
				try {
					// get does not block here, since done runs only after the computation has
					// ended.
					postResult(get());
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch (ExecutionException e) {
					// Thrown on the executor thread: nothing is posted, so onPostExecute never
					// runs and the state stays RUNNING.
					throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
				} catch (CancellationException e) {
					// A cancelled future still reaches onPostExecute, with null.
					postResult(null);
				}
			}
		};
		exec.execute(future);
		return this;
	}

	private void postResult(final Result result) {
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				onPostExecute(result);
				// FINISHED only after onPostExecute returns, so getState reads RUNNING inside that
				// hook.
				state = TaskState.FINISHED;
			}
		});
	}

	/**
	 * Sends values to onProgressUpdate on the main thread; call it from doInBackground.
	 */
	@SafeVarargs
	protected final void publishProgress(final Progress... values) {
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				onProgressUpdate(values);
			}
		});
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onPostExecute(Result result) {
	}
}
