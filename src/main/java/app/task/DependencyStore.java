/*
 * Keeps one task's dependency list, a fixed NORMAL priority and its cancel and failure flags, each
 * in a thread-safe holder so several threads can share the store.
 */
package app.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the dependencies, the priority (NORMAL) and the cancellation and failure state of one
 * task.
 */
public class DependencyStore implements Dependent<Cancellable>, Prioritized<Object>, Cancellable {

	private final List<Cancellable> dependencies = Collections.synchronizedList(new ArrayList<Cancellable>());
	private final AtomicBoolean cancelled = new AtomicBoolean(false);
	private final AtomicReference<Throwable> exception = new AtomicReference<Throwable>(null);

	@Override
	public void addDependencyUnchecked(Object dependency) {
		dependencies.add((Cancellable) dependency);
	}

	@Override
	public Collection<Cancellable> getDependencies() {
		synchronized (dependencies) {
			// Copied while holding the list's lock, so a concurrent add cannot break the copy;
			// callers get a read-only snapshot that later adds do not change.
			return Collections.unmodifiableCollection(new ArrayList<Cancellable>(dependencies));
		}
	}

	@Override
	public boolean isFinished() {
		// True from the first cancel or non-null exception on; setCancelled(false) alone does not
		// clear a stored exception.
		return cancelled.get() || exception.get() != null;
	}

	@Override
	public Priority getPriority() {
		return Priority.NORMAL;
	}

	@Override
	public int compareTo(Object another) {
		// Example: against a HIGH other this gives 2 - 1 = 1, so this store sorts after it.
		return Priority.compare(this, another);
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled.set(cancelled);
	}

	@Override
	public boolean isCancelled() {
		return cancelled.get();
	}

	@Override
	public void setException(Throwable throwable) {
		exception.set(throwable);
	}
}
