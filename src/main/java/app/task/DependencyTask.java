/*
 * A task base that keeps its dependencies, priority, cancellation flag and error in its own
 * DependencyStore, and forwards each of those interface calls to that store. Dependencies can be
 * added only while the task is still pending. Ordering against other objects is left to
 * Priority.compare. Running goes through executeOnExecutor, which wraps the given ExecutorService
 * so that each runnable it receives is linked back to this task.
 */
package app.task;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class DependencyTask<Params, Progress, Result> extends BaseTask<Params, Progress, Result> implements Dependent,
		Prioritized, Cancellable {

	private final DependencyStore delegate;

	public DependencyTask() {
		delegate = new DependencyStore();
	}

	@Override
	public void addDependencyUnchecked(Object dependency) {
		// A non-Cancellable argument fails here with ClassCastException before the state check
		// runs.
		addDependency((Cancellable) dependency);
	}

	public void addDependency(Cancellable dependency) {
		// Once the task has left PENDING its dependency set is fixed, so a late addition throws
		// instead of being recorded.
		if (getState() != TaskState.PENDING) {
			throw new IllegalStateException("Must not add Dependency after task is running");
		}
		getDelegate().addDependencyUnchecked(dependency);
	}

	@Override
	public Collection<Cancellable> getDependencies() {
		return getDelegate().getDependencies();
	}

	@Override
	public boolean isFinished() {
		return getDelegate().isFinished();
	}

	@Override
	public Priority getPriority() {
		return getDelegate().getPriority();
	}

	@Override
	public int compareTo(Object another) {
		return Priority.compare(this, another);
	}

	@Override
	public void setCancelled(boolean cancelled) {
		getDelegate().setCancelled(cancelled);
	}

	@Override
	public boolean isCancelled() {
		return getDelegate().isCancelled();
	}

	@Override
	public void setException(Throwable throwable) {
		getDelegate().setException(throwable);
	}

	@SuppressWarnings(value = "unchecked")
	public <T extends Dependent<Cancellable> & Prioritized & Cancellable> T getDelegate() {
		return (T) delegate;
	}

	public final void executeOnExecutor(ExecutorService exec, Params... params) {
		// Declared final, so subclasses cannot start the task without the wrapping executor.
		super.executeOn(new DependencyExecutor(exec, this), params);
	}

	/*
	 * Wraps every runnable so that it carries this task as its delegate.
	 */
	private static class DependencyExecutor<Result> implements Executor {

		private final Executor executor;
		private final DependencyTask task;

		public DependencyExecutor(Executor java, DependencyTask task) {
			super();
			this.executor = java;
			this.task = task;
		}

		@Override
		public void execute(Runnable command) {
			// TaskRunnable gets a null second argument; only the overridden getDelegate ties the
			// wrapped command to the task.
			executor.execute(new TaskRunnable<Result>(command, null) {

				@Override
				public <T extends Dependent<Cancellable> & Prioritized & Cancellable> T getDelegate() {
					return (T) task;
				}
			});

		}
	}

}
