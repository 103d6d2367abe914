/*
 * Declares one callback with no arguments and no result, run through execute().
 */
package unnamed;

public interface Action4 {
    void execute();
}
