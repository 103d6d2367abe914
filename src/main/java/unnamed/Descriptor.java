/*
 * Declares a number, an o2a type and a packed flag, and is Comparable.
 */
package unnamed;

public interface Descriptor extends Comparable {

    int getNumber();

    o2a getType();

    boolean isPacked();
}
