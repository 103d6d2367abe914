/*
 * Contract for making arrays of T by length and reporting a count, a per-item size and a type
 * name.
 */
package unnamed;

public interface ArrayCreator<T> {
    int getCount();

    int getItemSize(T t);

    String getTypeName();

    T newArray(int i);
}
