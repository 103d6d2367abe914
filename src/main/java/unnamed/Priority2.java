/*
 * Four priority levels, IMMEDIATE through LOW, with ordinals in declaration order.
 */
package unnamed;

public enum Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;

    private Priority2() {
    }
}
