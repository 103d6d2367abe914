/*
 * Immutable holder pairing a string with a FileStore; the constructor takes the handle first.
 */
package unnamed;

public final class TokenPair {

    public final String text;

    public final FileStore handle;

    public TokenPair(FileStore handleParam, String tokenParam) {
        text = tokenParam;
        handle = handleParam;
    }
}
