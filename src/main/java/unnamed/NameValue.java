/*
 * Contract for items that expose a name string and a value string.
 */
package unnamed;

public interface NameValue {
    String getName();

    String getValue();
}
