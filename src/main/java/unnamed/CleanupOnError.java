/*
 * Completion callback that takes an optional throwable. When it is non-null, the holder's state is
 * set to a ClosedValue carrying that error. In every case the holder is then removed from the
 * shared instance map, keyed by its file's absolute path, under the shared lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CleanupOnError extends Lambda implements Function1 {

  public final ProtoSupport<Object> holder;

  @Override
  public final Object invoke(Object value) {
    Throwable error = (Throwable) value;
    if (error != null) {
      holder.state.setValue(new ClosedValue<>(error));
    }

    Object lock = ProtoSupport.LOCK;
    ProtoSupport<Object> owner = holder;
    synchronized (lock) {
      ProtoSupport.instances.remove(owner.getFile().getAbsolutePath());
    }
    return Unit.INSTANCE;
  }

  public CleanupOnError(ProtoSupport<Object> holder) {
    super(1);
    this.holder = holder;
  }
}
