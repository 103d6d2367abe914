/*
 * Holds one RTP packet's header fields and payload, taken from a mutable Builder. equals and
 * hashCode use payload type, sequence number, marker, timestamp and SSRC but not the payload, and
 * toString prints SSRC in hex.
 */
package unnamed;

public final class RtpPacket {
    /**
     * Shared zero-length array used as the Builder's default csrc and payload.
     */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    public final int ssrc;

    public final int sequenceNumber;

    public final long timestamp;

    public final boolean marker;

    public final byte[] payload;

    public final byte payloadType;

    public RtpPacket(Builder builder) {
        super();
        marker = builder.marker;
        payloadType = builder.payloadType;
        sequenceNumber = builder.sequenceNumber;
        timestamp = builder.timestamp;
        ssrc = builder.ssrc;
        int csrcCount = builder.csrc.length / 4;
        // The builder's array reference is stored as is, so later writes to that array show in
        // this packet.
        payload = builder.payload;
        return;
    }

    @Override
    public final boolean equals(Object o) {
        boolean b;
        Class otherClass;
        b = true;
        if (this == o) {
            return b;
        }
        if (o != null) {
            otherClass = o.getClass();
            if (RtpPacket.class == otherClass) {
                RtpPacket other = ((RtpPacket) o);
                // Packets that differ only in payload compare equal.
                if (payloadType != other.payloadType || sequenceNumber != other.sequenceNumber || marker != other.marker || timestamp != other.timestamp || ssrc != other.ssrc) {
                    b = false;
                }
                return b;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = (this.payloadType + 527) * 31 + this.sequenceNumber;
        result = (result * 31 + (this.marker ? 1 : 0)) * 31;
        // The 64-bit timestamp is folded into an int by XORing its high and low halves before the
        // last multiply.
        return (result + (int) (timestamp ^ timestamp >>> 32)) * 31 + ssrc;
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[5];
        objArr[0] = Byte.valueOf(payloadType);
        objArr[1] = Integer.valueOf(sequenceNumber);
        objArr[2] = Long.valueOf(timestamp);
        objArr[3] = Integer.valueOf(ssrc);
        objArr[4] = Boolean.valueOf(marker);
        return AllocatorConstants.format("RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)", objArr);
    }

    public static final class Builder {
        public long timestamp;
        public int sequenceNumber;
        public int ssrc;
        public byte payloadType;
        public boolean marker;
        public byte[] csrc;
        /**
         * The chained assignment starts both csrc and payload at the shared empty array, so an
         * untouched builder yields an empty payload and no csrc bytes.
         */
        public byte[] payload = csrc = RtpPacket.EMPTY_PAYLOAD;
    }
}
