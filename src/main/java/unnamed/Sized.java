/*
 * Single-method interface whose implementers report an int through size().
 */
package unnamed;

public interface Sized {
    int size();
}
