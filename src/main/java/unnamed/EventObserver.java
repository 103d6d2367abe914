/*
 * Observer contract adding an onEvent callback that receives a non-null CoroutineJob.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventObserver extends BaseObserver {
  void onEvent(@NotNull CoroutineJob event);
}
