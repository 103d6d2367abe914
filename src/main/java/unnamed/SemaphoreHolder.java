/*
 * Holds one semaphore created with zero permits, so an acquire blocks until some thread releases.
 */
package unnamed;

import java.util.concurrent.Semaphore;

public final class SemaphoreHolder {

    public final Semaphore semaphore = new Semaphore(0);
}
