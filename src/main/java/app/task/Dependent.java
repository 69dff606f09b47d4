package app.task;

import java.util.Collection;

/**
 * Something that depends on other units of work of type T.
 */
public interface Dependent<T> {

	/**
	 * Adds a dependency without a compile-time type check; a wrong type throws
	 * ClassCastException.
	 */
	void addDependencyUnchecked(Object dependency);

	Collection<T> getDependencies();
}
