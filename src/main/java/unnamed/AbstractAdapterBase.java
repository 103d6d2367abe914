/*
 * Abstract subclass of LongsUtil that adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractAdapterBase extends LongsUtil {}
