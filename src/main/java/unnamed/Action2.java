/*
 * A callback taking no arguments and returning nothing, run through execute.
 */
package unnamed;

public interface Action2 {

    void execute();
}
