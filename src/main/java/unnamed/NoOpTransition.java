/*
 * A TransitionBase subclass that adds and overrides nothing.
 */
package unnamed;

public final class NoOpTransition extends TransitionBase {}
