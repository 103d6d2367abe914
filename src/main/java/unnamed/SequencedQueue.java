package unnamed;

import java.util.TreeSet;

/**
 * Queue that ensures its entries are in the correct order based on their sequence numbers.
 */
public final class SequencedQueue {
    /**
     * Entry order comes entirely from SortComparator; poll treats first() as the next packet to
     * release.
     */
    public final TreeSet<Entry> queue = new TreeSet<>(new SortComparator(3));
    public int lastAdded;
    public int lastPolled;
    public boolean started;

    public SequencedQueue() {
        this.reset();
    }

    /**
     * Enqueues a packet.
     *
     * Sequence numbers wrap around at 65535. A packet close to the next expected number is kept
     * only if it is newer than the last polled one; a packet far from it clears the queue and
     * restarts it from that packet.
     */
    public final synchronized void add(RtpDataPacket packet, long expiryTime) {

        // Hard cap: the queue never holds more than 5000 entries, and further adds throw instead
        // of dropping.
        if (queue.size() >= 5000) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        }

        int seq = packet.sequenceNumber;
        if (!this.started) {
            this.reset();
            // Marks the packet before this one as already polled, so poll releases this one at
            // once. Sequence 0 maps to 65534, since (65534 + 1) % 65535 is 0.
            this.lastPolled = seq == 0 ? 65534 : (seq - 1) % 65535;
            this.started = true;
            this.insert(new Entry(packet, expiryTime));
        } else {
            int distNext = Math.abs(sequenceDistance(seq, (this.lastAdded + 1) % 65535));
            // Near the expected number: the packet is kept only if it lies after lastPolled, so
            // packets already released or skipped are dropped.
            if (distNext < 1000) {
                int distLast = sequenceDistance(seq, this.lastPolled);
                if (distLast > 0) {
                    this.insert(new Entry(packet, expiryTime));
                }

            } else {
                // A gap of 1000 or more counts as a new stream, so the queue is cleared and
                // restarts from this packet.
                this.lastPolled = (seq == 0 ? 65534 : (seq - 1) % 65535);
                this.queue.clear();
                this.insert(new Entry(packet, expiryTime));
            }
        }
    }

    /**
     * Returns the next packet in order, if available. Returns null if the queue is empty, or if
     * the first packet is not the next in sequence and has not expired yet.
     */
    public final synchronized RtpDataPacket poll(long customTime) {
        if (this.queue.isEmpty()) {
            return null;
        } else {
            Entry entry = this.queue.first();
            int seq = entry.packet.sequenceNumber;
            // Released when it is the next number, or once its expiry has passed. In that case the
            // skipped numbers are never waited for again.
            if (seq == (this.lastPolled + 1) % 65535 || customTime >= entry.expiryTime) {
                this.queue.pollFirst();
                this.lastPolled = seq;
                return entry.packet;
            }
        }
        return null;

    }

    public final synchronized void insert(Entry entry) {
        // lastAdded is the most recently inserted number, which is not necessarily the highest.
        this.lastAdded = entry.packet.sequenceNumber;
        this.queue.add(entry);
    }

    public final synchronized void reset() {
        this.queue.clear();
        this.started = false;
        this.lastAdded = -1;
        this.lastPolled = -1;
    }

    /**
     * Signed distance from b to a, taking the wrap-around at 65535 into account.
     */
    public static int sequenceDistance(int a, int b) {

        // Example: a = 2, b = 65533 gives 4, since 2 is four steps after 65533. Gaps of 1000 or
        // more either way return the raw difference.
        int diff = a - b;

        if (Math.abs(diff) > 1000) {
            int wrapped = Math.min(a, b) - Math.max(a, b) + 65535;
            if (wrapped < 1000) {
                return a >= b ? -wrapped : wrapped;
            }

        }

        return diff;
    }

    public static final class Entry {
        public final RtpDataPacket packet;
        public final long expiryTime;

        public Entry(RtpDataPacket packet, long expiryTime) {
            this.packet = packet;
            this.expiryTime = expiryTime;
        }

    }

}
