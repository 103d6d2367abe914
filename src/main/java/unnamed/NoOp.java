package unnamed;

/**
 * Holds an empty method for places that require a callback doing nothing.
 */
public final class NoOp {
	public static void noOp() {
		// Do nothing
	}
}
