/*
 * Names five backpressure strategies as plain enum constants with no fields or behavior.
 */
package unnamed;

public enum BackpressureStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST

}
