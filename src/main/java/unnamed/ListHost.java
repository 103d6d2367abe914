/*
 * Exposes a MinHeap delegate, a stored count and a Heaps.Callback hook.
 */
package unnamed;

public interface ListHost {
  void setCallback(Heaps.Callback callback);

  MinHeap<?> getDelegate();

  int getCount();

  void setCount(int count);
}
