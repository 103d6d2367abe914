/*
 * Supplies an ObservableSource of T through getSingle.
 */
package unnamed;

public interface SingleProvider<T> {
  ObservableSource<T> getSingle();
}
