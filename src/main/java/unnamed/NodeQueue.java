/*
 * Thread-safe FIFO queue of PooledMessage nodes linked through their next field. Every method
 * locks the queue; push appends at the tail and wakes any thread waiting in awaitPoll. poll
 * removes from the head.
 */
package unnamed;

public final class NodeQueue {

    public PooledMessage head;
    public PooledMessage tail;

    public final synchronized void push(PooledMessage messageNode) {
        if (tail != null) {
            this.tail.next = messageNode;
            this.tail = messageNode;
        } else if (this.head != null) {
            // Head and tail are either both null or both set; a head with no tail is rejected.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = messageNode;
            head = messageNode;
        }
        notifyAll();
    }

    public final synchronized PooledMessage poll() {
        PooledMessage messageNode = head;
        // Taking the last node also clears the tail, which keeps head and tail null together.
        if (messageNode != null && (head = messageNode.next) == null) {
            tail = null;
        }
        return messageNode;
    }

    public final synchronized PooledMessage awaitPoll() throws InterruptedException {
        if (head == null) {
            // Waits at most once for up to 1000 ms, so the result can still be null if nothing
            // arrives in that time.
            wait(1000L);
        }
        return poll();
    }
}
