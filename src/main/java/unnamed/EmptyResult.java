/*
 * Abstract result type whose only shown subtype is the shared EMPTY singleton.
 */
package unnamed;

public abstract class EmptyResult {
    public static final Empty EMPTY = new Empty();

    public final static class Empty extends EmptyResult {
    }

}
