/*
 * Growable ring buffer of ints that supports appending at the tail. Capacity stays a power of two,
 * so mask wraps indexes.
 */
package unnamed;

public final class IntDeque {

  public int[] elements;
  public int mask;
  public int head;
  public int tail;
  public int size;

  public IntDeque() {
    head = 0;
    tail = -1;
    size = 0;
    elements = new int[16];
    mask = elements.length - 1;
  }



  public void add(int i) {
    if (size == elements.length) {
      // Double length.
      int newCapacity = elements.length << 1;
      if (newCapacity < 0) {
        throw new IllegalStateException();
      }
      int[] newElements = new int[newCapacity];
      int headPartLength = elements.length - head;
      System.arraycopy(elements, head, newElements, 0, headPartLength);
      System.arraycopy(elements, 0, newElements, headPartLength, head);
      elements = newElements;
      head = 0;
      tail = size - 1;
      mask = elements.length - 1;
    }

    tail = (tail + 1) & mask;
    elements[tail] = i;
    size++;
  }

}
