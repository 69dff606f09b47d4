package app.task;

import java.util.Collection;
import java.util.concurrent.FutureTask;

/**
 * A FutureTask that carries dependency, priority and cancellation state by forwarding to its
 * delegate: the wrapped runnable when it carries that state itself, else a new DependencyStore.
 */
public class TaskRunnable<Result> extends FutureTask<Result> implements Dependent<Cancellable>, Prioritized<Object>,
		Cancellable {

	private final Object delegate;

	public TaskRunnable(Runnable runnable, Result result) {
		super(runnable, result);
		this.delegate = isDelegate(runnable) ? runnable : new DependencyStore();
	}

	private static boolean isDelegate(Object object) {
		return object instanceof Dependent && object instanceof Prioritized && object instanceof Cancellable;
	}

	@SuppressWarnings(value = "unchecked")
	public <T extends Dependent<Cancellable> & Prioritized & Cancellable> T getDelegate() {
		return (T) delegate;
	}

	@Override
	public void addDependencyUnchecked(Object dependency) {
		getDelegate().addDependencyUnchecked(dependency);
	}

	@Override
	public Collection<Cancellable> getDependencies() {
		return getDelegate().getDependencies();
	}

	@Override
	public boolean isFinished() {
		return super.isCancelled() || getDelegate().isFinished();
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

	/**
	 * Cancelled when this future was cancelled or its delegate was marked cancelled.
	 */
	@Override
	public boolean isCancelled() {
		return super.isCancelled() || getDelegate().isCancelled();
	}

	@Override
	public void setException(Throwable throwable) {
		getDelegate().setException(throwable);
		super.setException(throwable);
	}
}
