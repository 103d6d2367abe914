/*
 * Immutable value type for a network event: a type code, a message id, and uncompressed and
 * compressed sizes, all fixed at construction. equals accepts any NetworkEvent and compares
 * through its getters, hashCode folds the same four fields, and toString always reports the kernel
 * timestamp as null.
 */
package unnamed;

@Deprecated
public final class NetworkEventImpl extends NetworkEvent {
    public final int type;
    public final long messageId;
    public final long uncompressedMessageSize;
    public final long compressedMessageSize;

    public NetworkEventImpl(int type, long messageId, long uncompressedMessageSize, long compressedMessageSize) {
        this.type = type;
        this.messageId = messageId;
        this.uncompressedMessageSize = uncompressedMessageSize;
        this.compressedMessageSize = compressedMessageSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any NetworkEvent can equal this one, not only a NetworkEventImpl; ensureKernelTimestamp
        // is called on the other event before its fields are read.
        if (obj instanceof NetworkEvent) {
            NetworkEvent event = (NetworkEvent) obj;
            event.ensureKernelTimestamp();
            int otherType = event.getType();
            // Types are compared through MediaCodecHelper.isSameKind rather than ==, while the id
            // and both sizes must match exactly.
            if (!MediaCodecHelper.isSameKind(this.type, otherType) || this.messageId != event.getMessageId() || this.uncompressedMessageSize != event.getUncompressedMessageSize() || this.compressedMessageSize != event.getCompressedMessageSize()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final long getCompressedMessageSize() {
        return this.compressedMessageSize;
    }

    @Override 
    public final long getMessageId() {
        return this.messageId;
    }

    @Override 
    public final int getType() {
        return this.type;
    }

    @Override 
    public final long getUncompressedMessageSize() {
        return this.uncompressedMessageSize;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by xoring its high and low halves: a messageId of 0x1_00000002 gives
        // 0x1_00000003, of which the int casts keep 3. Each step multiplies the running value by
        // 1000003 before xoring in the next field.
        long decrementChecked = (MediaCodecHelper.decrementChecked(this.type) ^ 0xd5009d89) * 1000003;
        long id = this.messageId;
        long uncompressed = this.uncompressedMessageSize;
        long compressed = this.compressedMessageSize;
        return (int) ((int) ((int) (decrementChecked ^ (id ^ id >>> 32)) * 1000003 ^ (uncompressed ^ uncompressed >>> 32)) * 1000003
                ^ (compressed ^ compressed >>> 32));
    }

    /**
     * No-op, as this class holds no kernel timestamp.
     */
    @Override 
    public final void ensureKernelTimestamp() {
    }

    @Override
    public final String toString() {
        return "NetworkEvent{kernelTimestamp=null, type=" + ConfigUtils.directionName(this.type) + ", messageId="
                + this.messageId + ", uncompressedMessageSize=" + this.uncompressedMessageSize
                + ", compressedMessageSize=" + this.compressedMessageSize + "}";
    }
}
