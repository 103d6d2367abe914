/*
 * Returns the current session as an extended data source.
 */
package unnamed;

public interface SessionProvider {

    ExtendedDataSource getSession();
}
