/*
 * Implements a channel that reports unlimited capacity and no conflation. offerOrEnqueue retries
 * the base offer until it succeeds or returns a closed channel, or it stores the element in a
 * wrapper at the queue tail. completeResumeSend takes what remains when the channel closes. It
 * passes each wrapped element to the undelivered-element handler and resumes each other sender
 * with the close cause. Any handler exception is thrown only at the end.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import org.jetbrains.annotations.NotNull;

public final class UnboundedChannel<E> extends AbstractChannel<E> {
	public UnboundedChannel(Function1<? super E, Unit> onUndeliveredElement) {
		super(onUndeliveredElement);
	}

	@Override
	public final boolean isBufferedSend() {
		return false;
	}

	@Override
	public final boolean isConflating() {
		return false;
	}

	@Override
	public final boolean isRendezvousAllowed() {
		return true;
	}

	@Override
	public final boolean isUnlimitedCapacity() {
		return true;
	}

	@Override
	public final void completeResumeSend(@NotNull Object result, @NotNull ClosedChannel<?> closeCause) {
		UndeliveredElementException undeliveredEx = null;
		Function1<E, Unit> onUndelivered;
		if (result != null) {
			onUndelivered = this.onUndeliveredElement;
			if (result instanceof ArrayList) {
				ArrayList list = (ArrayList) result;
				// Entries are handled from last to first, and each handler call receives the
				// exception gathered so far.
				for (int i = list.size() - 1; -1 < i; --i) {
					Sendable send = (Sendable) list.get(i);
					if (send instanceof Channels.Wrapper) {
						if (onUndelivered != null) {
							undeliveredEx = SharedUtils.callUndeliveredHandler(
									onUndelivered,
									((Channels.Wrapper) send).element,
									undeliveredEx);
						}
					} else {
						send.completeResumeSend(closeCause);
					}
				}
			} else {
				Sendable send = (Sendable) result;
				if (send instanceof Channels.Wrapper) {
					if (onUndelivered != null) {
						undeliveredEx = SharedUtils.callUndeliveredHandler(
								onUndelivered,
								((Channels.Wrapper) send).element,
								null);
					}
				} else {
					send.completeResumeSend(closeCause);
				}
			}
		}
		// Throwing only after every entry is processed lets one handler failure leave the
		// remaining senders resumed.
		if (undeliveredEx != null) {
			throw undeliveredEx;
		}
	}

	@Override
	@NotNull
	public final Object offerOrEnqueue(E element) {
		Object result;
		while (true) {
			result = super.offerOrEnqueue(element);
			Sentinel offerSuccess = ApiUrlResolver.OFFER_SUCCESS;

			if (result == offerSuccess) {
				return offerSuccess;
			}

			// Any result other than success or OFFER_FAILED leaves the loop and must be a closed
			// channel; otherwise an IllegalStateException follows.
			if (result != ApiUrlResolver.OFFER_FAILED) {
				break;
			}

			ReceiveQueue queue = this.receiveQueue;
			Channels.Wrapper wrapper = new Channels.Wrapper<>(element);

			// Append the element to the queue unless a waiting receiver sits at its tail
			ReceiveRequest receiver;
			while (true) {
				LinkedNode node = queue.findLastAlivePrev();
				if (node instanceof ReceiveRequest) {
					receiver = (ReceiveRequest) node;
					break;
				}
				// The append succeeds only while this node is still last; if the tail changed, the
				// search runs again.
				if (node.addIfNextIs(wrapper, queue)) {
					receiver = null;
					break;
				}
			}

			// A stored wrapper counts as a successful offer, since the buffer has no limit.
			if (receiver == null) {
				return offerSuccess;
			}

			// A live receiver at the tail means the base offer may now hand the element over, so
			// the outer loop retries; a closed channel is returned instead.
			if (receiver instanceof ClosedChannel) {
				return receiver;
			}
		}
		if (!(result instanceof ClosedChannel)) {
			throw new IllegalStateException(
					("Invalid offerInternal result " + result).toString()
			);
		}
		return result;
	}
}
