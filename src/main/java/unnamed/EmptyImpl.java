/*
 * Implements Callbacks with only an empty constructor and no members of its own.
 */
package unnamed;

public final class EmptyImpl implements Callbacks {
    public EmptyImpl() {
    }
}
