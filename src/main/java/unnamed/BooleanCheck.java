/*
 * Single-method check that reports a yes or no result.
 */
package unnamed;

public interface BooleanCheck {
    boolean check();
}
