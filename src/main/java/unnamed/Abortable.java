/*
 * Declares one no-argument abort method for implementing types to provide.
 */
package unnamed;

public interface Abortable {
    void abort();
}
