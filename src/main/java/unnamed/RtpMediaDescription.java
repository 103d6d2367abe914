/*
 * Holds one parsed media description: media type, RTP payload type, port, transport, optional
 * fmtp, control and connection values, channels, all attributes and the parsed rtpmap. Values are
 * gathered in the mutable Builder; build() then requires an rtpmap attribute, parses it with
 * RtpMap.parse, and hands the builder, the attribute map passed through StringMap.copyOf, and the
 * RtpMap to the constructor. A malformed rtpmap becomes an IllegalStateException from build().
 * equals and hashCode cover every field, with fmtp, control and connection allowed to be null.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class RtpMediaDescription {
    public final StringMap<String, String> attributes;
    public final int channels;
    public final String connection;
    public final String control;
    public final String fmtp;
    public final String mediaType;
    public final int payloadType;
    public final int port;
    public final RtpMap rtpMap;
    public final String transport;

    public static final class RtpMap {
        public final int channels;
        public final int clockRate;
        public final String encodingName;
        public final int payloadType;

        public RtpMap(int payloadType2, int clockRate2, int channels2, String encodingName2) {
            this.payloadType = payloadType2;
            this.encodingName = encodingName2;
            this.clockRate = clockRate2;
            this.channels = channels2;
        }

        /**
         * Parses text of the form payload-type encoding/clock-rate[/channels]: "96 H264/90000"
         * gives payload 96, encoding H264, clock 90000 and channels -1, while "97 opus/48000/2"
         * sets channels to 2. Any number that fails to parse is rethrown through
         * ParserException.vZAIUmffYj with the offending token.
         */
        public static RtpMap parse(String rtpmapString) throws ParserException {
            int i = AllocatorConstants.BUFFER_SIZE;
            // Limit 2 splits at the first space only, so everything after it stays in the second
            // part; text with no space fails the length check.
            String[] splitAtFirst = rtpmapString.split(" ", 2);
            Assertions.checkArgument(splitAtFirst.length == 2);
            String str = splitAtFirst[0];
            Pattern pattern = com.google.android.exoplayer2.source.rtsp.xgPBpldabL.yUlEn2vg80;
            try {
                int payloadType2 = Integer.parseInt(str);
                // Limit -1 keeps trailing empty parts, so "H264/90000/" yields an empty channel
                // token that fails to parse, while four or more parts leave the channel count at
                // -1.
                String[] split = splitAtFirst[1].trim().split("/", -1);
                Assertions.checkArgument(split.length >= 2);
                String str2 = split[1];
                try {
                    int clockRate = Integer.parseInt(str2);
                    int channelCount = -1;
                    if (split.length == 3) {
                        String str3 = split[2];
                        try {
                            channelCount = Integer.parseInt(str3);
                        } catch (NumberFormatException e) {
                            throw ParserException.vZAIUmffYj(str3, e);
                        }
                    }
                    return new RtpMap(payloadType2, clockRate, channelCount, split[0]);
                } catch (NumberFormatException e2) {
                    throw ParserException.vZAIUmffYj(str2, e2);
                }
            } catch (NumberFormatException e3) {
                throw ParserException.vZAIUmffYj(str, e3);
            }
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || RtpMap.class != obj.getClass()) {
                return false;
            }
            RtpMap rtpMap = (RtpMap) obj;
            return this.payloadType == rtpMap.payloadType && this.encodingName.equals(rtpMap.encodingName) && this.clockRate == rtpMap.clockRate && this.channels == rtpMap.channels;
        }

        public final int hashCode() {
            // Mixes the same four fields that equals compares.
            return ((DrmSupportHelper.hashMix(this.encodingName, (this.payloadType + 217) * 31, 31) + this.clockRate) * 31) + this.channels;
        }
    }

    public static final class Builder {
        public final HashMap<String, String> attributes;
        /**
         * Stays -1 when no channel count is set, the same value RtpMap.parse uses when the rtpmap
         * has none.
         */
        public int channels = -1;
        public String connection;
        public String control;
        public String fmtp;
        public final String mediaType;
        public final int payloadType;
        public final int port;
        public final String transport;

        public Builder(int payloadType2, int port2, String mediaType2, String transport2) {
            this.mediaType = mediaType2;
            this.payloadType = payloadType2;
            this.transport = transport2;
            this.port = port2;
            this.attributes = new HashMap<>();
        }

        public final RtpMediaDescription build() {
            HashMap<String, String> attributesMapBuilder = this.attributes;
            try {
                // Fails the state check when no rtpmap attribute was added, before any parsing.
                Assertions.checkState(attributesMapBuilder.containsKey("rtpmap"));
                String rtpmapAttributeValue = attributesMapBuilder.get("rtpmap");
                int i = AllocatorConstants.BUFFER_SIZE;
                RtpMap rtpMap = RtpMap.parse(rtpmapAttributeValue);
                return new RtpMediaDescription(this, StringMap.copyOf(attributesMapBuilder), rtpMap);
            } catch (ParserException e) {
                // A malformed rtpmap is reported as an unchecked IllegalStateException, so callers
                // of build() need no ParserException handling.
                throw new IllegalStateException(e);
            }
        }
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || RtpMediaDescription.class != obj.getClass()) {
            return false;
        }
        RtpMediaDescription rtpMediaDescription = (RtpMediaDescription) obj;
        if (this.mediaType.equals(rtpMediaDescription.mediaType) && this.payloadType == rtpMediaDescription.payloadType && this.transport.equals(rtpMediaDescription.transport) && this.port == rtpMediaDescription.port && this.channels == rtpMediaDescription.channels && this.attributes.equals(rtpMediaDescription.attributes) && this.rtpMap.equals(rtpMediaDescription.rtpMap) && AllocatorConstants.areEqual(this.fmtp, rtpMediaDescription.fmtp) && AllocatorConstants.areEqual(this.control, rtpMediaDescription.control) && AllocatorConstants.areEqual(this.connection, rtpMediaDescription.connection)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        // Folds fields in the order mediaType, payloadType, transport, port, channels, attributes,
        // rtpMap, then the nullable strings, multiplying by 31 between steps.
        int hashMix = (this.attributes.hashCode() + ((((DrmSupportHelper.hashMix(this.transport, (DrmSupportHelper.hashMix(this.mediaType, 217, 31) + this.payloadType) * 31, 31) + this.port) * 31) + this.channels) * 31)) * 31;
        RtpMap rtpMap2 = this.rtpMap;
        int i = 0;
        int hashCode = (rtpMap2.hashCode() + hashMix) * 31;
        String str = this.fmtp;
        // A null fmtp, control or connection contributes 0, in line with equals, which compares
        // those three through AllocatorConstants.areEqual rather than equals.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.control;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.connection;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    public RtpMediaDescription() {
        throw null;
    }

    /**
     * Scalar fields come from the builder, while attributes and rtpMap are passed in because
     * build() derives them from the builder's attribute map; channels is the builder's value, not
     * rtpMap.channels.
     */
    public RtpMediaDescription(Builder builder, StringMap attributes2, RtpMap rtpMap2) {
        this.mediaType = builder.mediaType;
        this.payloadType = builder.payloadType;
        this.transport = builder.transport;
        this.port = builder.port;
        this.fmtp = builder.fmtp;
        this.control = builder.control;
        this.channels = builder.channels;
        this.connection = builder.connection;
        this.attributes = attributes2;
        this.rtpMap = rtpMap2;
    }
}
