/*
 * Marker for a closed channel that keeps its close cause. It answers both send and receive resume
 * attempts with itself. For offer and receive results it returns the shared resume token, and its
 * completion and close hooks do nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ClosedChannel<E> extends Sendable implements ReceiveRequest<E> {

  public final Throwable cause;

  public ClosedChannel(Throwable cause) {
     this.cause = cause;
  }

  @Override
  public final void completeResumeReceive() { }

  @Override
  @NotNull
  public final AngledString getReceiveResult(Object value) {
     return ViewUtils2.resumeToken;
  }

  @Override
  public final void completeResumeSend(@NotNull ClosedChannel<?> closed) { }

  @Override
  @NotNull
  public final AngledString getOfferResult() {
     return ViewUtils2.resumeToken;
  }

  @Override
  public final Object tryResumeSend() {
     return this;
  }

  @Override
  public final Object tryResumeReceive() {
     return this;
  }

  @Override
  public final void onClosed() { }

  @Override
  @NotNull
  public final String toString() {
     return "Closed@" + BoxingUtils.identityHashHex(this) + "[" + this.cause + "]";
  }
}
