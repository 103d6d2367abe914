/*
 * A ResultSource with nothing in it: getData returns null, getCount returns zero and isEmpty
 * returns true, so callers must check getData for null.
 */
package unnamed;

public final class EmptyResultSource implements ResultSource {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.hRswiB6Npj getData() {
        return null;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
