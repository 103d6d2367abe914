/*
 * Exposes an integer type code for each implementing item.
 */
package unnamed;

public interface TypedItem {
    int getType();
}
