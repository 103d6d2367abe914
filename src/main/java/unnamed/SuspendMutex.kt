/*
 * Holds one slot whose state lets a coroutine suspend while the slot is claimed. allocate claims
 * the slot by setting the none token, and awaitResume parks a continuation in place of that token.
 * release resets the state to null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendMutex : AllocationSlot() {

  @Volatile
  private var _state: Any? = null // null, the none token or a waiting continuation

  /**
   * If the state is null or already a continuation, the compare-and-set fails and the coroutine
   * resumes at once without suspending; the loop repeats only when the state still reads as the
   * token but the compare-and-set lost a race.
   */
  suspend fun awaitResume() {
    suspendCancellableCoroutine<Unit> { cont ->
      // Park the continuation unless the state has already left the none token.
      var isSuspended = true
      while (true) {
        if (STATE_UPDATER.compareAndSet(this, ViewUtils2.noneToken, cont)) {
          break
        }

        if (STATE_UPDATER.get(this) != ViewUtils2.noneToken) {
          isSuspended = false
          break
        }
      }

      if (!isSuspended) {
        cont.resume(Unit)
      }
    }
  }

  /**
   * The slot is claimed only from null, so a second allocate before release returns false; a value
   * that is not a SlotOwner throws ClassCastException.
   */
  override fun allocate(value: Any?): Boolean {
    val owner = value as SlotOwner
    if (_state != null) {
      return false
    }
    _state = ViewUtils2.noneToken
    return true
  }

  fun release(owner: SlotOwner) {
    _state = null
  }

  companion object {
    /**
     * The updater lets the volatile _state field be compared and set atomically without a separate
     * AtomicReference object.
     */
    @JvmField
    val STATE_UPDATER: AtomicReferenceFieldUpdater<SuspendMutex, Any?> =
      AtomicReferenceFieldUpdater.newUpdater(
        SuspendMutex::class.java,
        Any::class.java,
        "_state"
      )
  }
}
