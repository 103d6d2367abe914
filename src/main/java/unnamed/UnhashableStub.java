/*
 * hashCode always throws NullPointerException, because throw null raises one.
 */
package unnamed;

public final class UnhashableStub {
    public final int hashCode() {
        throw null;
    }
}
