/*
 * A single action that callers run through execute, with no arguments and no result.
 */
package unnamed;

public interface Task2 {
    void execute();
}
