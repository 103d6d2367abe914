package unnamed;

/**
 * Declares close plus timestamp and id getters for a stored token.
 */
public interface TokenStore {

    void close();

    long getTimestamp();

    String getId();
}
