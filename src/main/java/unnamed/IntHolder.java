package unnamed;

/**
 * Holds a mutable int value.
 */
public final class IntHolder {
  public IntHolder() {}
  public IntHolder(int value) { this.value = value; }
  public int value;
}
