package app.task;

/**
 * Priorities from lowest to highest.
 */
public enum Priority {
	LOW,
	NORMAL,
	HIGH,
	IMMEDIATE;

	/**
	 * Orders the higher priority first: negative when self has the higher priority. Anything
	 * that is not Prioritized counts as NORMAL.
	 */
	static int compare(Prioritized self, Object other) {
		Priority otherPriority = (other instanceof Prioritized) ? ((Prioritized) other).getPriority() : NORMAL;
		return otherPriority.ordinal() - self.getPriority().ordinal();
	}
}
