package app.task;

/**
 * Something with a Priority; comparing two of them orders the higher priority first.
 */
public interface Prioritized<T> extends Comparable<T> {

	Priority getPriority();
}
