/*
 * Holds one process-wide Random instance shared by all callers.
 */
package unnamed;

import java.util.Random;

public final class SharedRandom {
  public static final Random RANDOM = new Random();
}
