/*
 * A single callback with no arguments and no result, run through dispatch.
 */
package unnamed;

public interface Action3 {
  void dispatch();
}
