/*
 * Holds one shared boxed false constant, assigned once in a static initializer.
 */
package unnamed;

public final class Flags {

  public static final Boolean FALSE;

  static {
    final Boolean value = false;
    FALSE = value;
  }
}
