package app.task;

/**
 * A unit of work that can be cancelled or can fail; it counts as finished once either happened.
 */
public interface Cancellable {

	void setCancelled(boolean cancelled);

	boolean isCancelled();

	void setException(Throwable throwable);

	boolean isFinished();
}
