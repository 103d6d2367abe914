/*
 * Paired start and stop calls, with no arguments or results.
 */
package unnamed;

public interface Startable {
    void start();

    void stop();
}
