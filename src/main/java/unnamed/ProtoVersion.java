/*
 * Protobuf-style message with six optional fields: two version numbers, a ReportLevel, an error
 * code, an error offset and a VersionKind. The parsing constructor reads tagged fields from a
 * CodedInputStream, records each field it sees in presenceBits and keeps unrecognised data in
 * unknownFields. getSerializedSize and writeTo emit only fields whose bit is set. Builder collects
 * values with its own presenceBits, and buildPartial copies them into a new message, while
 * mergeFromMessage copies only present fields. PARSER and Builder.mergeFromInput both go through
 * the parsing constructor.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoVersion extends AbstractMessage implements ConfigEntryProvider {
    /**
     * Unrecognised wire data, kept so it is written back out after the known fields.
     */
    public final UnknownFieldSet unknownFields;

    @Override
    public final ConfigValue.MessageLiteBuilder newBuilderForType() {
        return new Builder();
    }

    public int majorVersion;
    public int minorVersion;
    public ReportLevel level;
    public int errorCode;
    public int errorOffset;

    public VersionKind kind;

    /**
     * Only unknownFields comes from the builder here; buildPartial fills the other fields and
     * presenceBits afterward.
     */
    public ProtoVersion(AbstractMessageBuilder builder) {
        super(0);
        unknownFields = builder.unknownFields;
    }

    @Override
    public final ConfigValue.MessageLiteBuilder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called only to fill memoizedSerializedSize before anything is written; the returned
        // value is not used here.
        getSerializedSize();
        // A field is written only when its presence bit is set, so a field that was never set is
        // left out even though it holds a default value; fields go out in ascending field-number
        // order.
        if ((presenceBits & 1) == 1) {
            output.k1Spc8fWJz(1, majorVersion);
        }
        if ((presenceBits & 2) == 2) {
            output.k1Spc8fWJz(2, minorVersion);
        }
        if ((presenceBits & 4) == 4) {
            // Enum fields are written as their number, e.g. HIDDEN as 2.
            output.vLskkcEOI2(3, level.number);
        }
        if ((presenceBits & 8) == 8) {
            output.k1Spc8fWJz(4, errorCode);
        }
        if ((presenceBits & 16) == 16) {
            output.k1Spc8fWJz(5, errorOffset);
        }
        if ((presenceBits & 32) == 32) {
            output.vLskkcEOI2(6, kind.number);
        }
        // Unknown fields go last, after every known field.
        output.l6BZxWyjBs(unknownFields);
    }

    @Override
    public final boolean isEnabled() {
        // A cached -1 means not yet checked; with nothing else to verify, the first call records 1
        // and returns true, while a cached 0 would make Builder.build throw.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once cached, the size is returned as is.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((presenceBits & 1) == 1) {
            size2 += CodedOutputStream.vZAIUmffYj(1, majorVersion);
        }
        if ((presenceBits & 2) == 2) {
            size2 += CodedOutputStream.vZAIUmffYj(2, minorVersion);
        }
        if ((presenceBits & 4) == 4) {
            size2 += CodedOutputStream.yUlEn2vg80(3, level.number);
        }
        if ((presenceBits & 8) == 8) {
            size2 += CodedOutputStream.vZAIUmffYj(4, errorCode);
        }
        if ((presenceBits & 16) == 16) {
            size2 += CodedOutputStream.vZAIUmffYj(5, errorOffset);
        }
        if ((presenceBits & 32) == 32) {
            size2 += CodedOutputStream.yUlEn2vg80(6, kind.number);
        }
        // The sum covers only the present fields plus the unknown fields' own size; no length
        // prefix is added.
        int computeUInt32SizeNoTag = size2 + unknownFields.size();
        memoizedSerializedSize = computeUInt32SizeNoTag;
        return computeUInt32SizeNoTag;
    }

    static {
        // The shared default has no presence bits, so it serializes to nothing but its empty
        // unknown fields; mergeFromMessage returns early when handed this exact instance.
        ProtoVersion defaultInstance = new ProtoVersion();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.majorVersion = 0;
        defaultInstance.minorVersion = 0;
        defaultInstance.level = ReportLevel.ERROR;
        defaultInstance.errorCode = 0;
        defaultInstance.errorOffset = 0;
        defaultInstance.kind = VersionKind.LANGUAGE_VERSION;
    }

    public ProtoVersion() {
        unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Fields start at the same defaults as DEFAULT_INSTANCE, so absent fields read as 0, ERROR and
     * LANGUAGE_VERSION.
     */
    public ProtoVersion(CodedInputStream input) throws InvalidProtocolBufferException {
        majorVersion = 0;
        minorVersion = 0;

        level = ReportLevel.ERROR;

        errorCode = 0;
        errorOffset = 0;

        kind = VersionKind.LANGUAGE_VERSION;

        var unknownFields = new UnknownFieldSet.UnknownFieldSetBuilder();
        // Created from the unknown-field builder; data for unknown tags or unknown enum numbers is
        // passed here.
        var output = CodedOutputStream.mlvrn4BMyU(unknownFields, 1);
        var done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    // end of input
                    done = true;
                } else {
                    // Each tag is the field number shifted left three bits plus wire type 0, e.g.
                    // tag 24 is field 3 read as a varint.
                    if (tag == 8) {
                        // field 1: major_version
                        presenceBits |= 1;
                        majorVersion = input.readInt32();
                    } else if (tag == 16) {
                        // field 2: minor_version
                        presenceBits |= 2;
                        minorVersion = input.readInt32();
                    } else if (tag == 24) {
                        // field 3: level
                        int rawValue = input.readInt32();
                        ReportLevel value = null;
                        switch (rawValue) {
                            case 0:
                                value = ReportLevel.WARNING;
                                break;
                            case 1:
                                value = ReportLevel.ERROR;
                                break;
                            case 2:
                                value = ReportLevel.HIDDEN;
                                break;
                        }
                        if (value == null) {
                            // An unknown level number, e.g. 7, is kept with its tag among the
                            // unknown fields. level stays ERROR and bit 4 stays clear, so the
                            // number is written out again only through unknownFields.
                            output.uYAamOe9D4(tag);
                            output.uYAamOe9D4(rawValue);
                        } else {
                            presenceBits |= 4;
                            level = value;
                        }
                    } else if (tag == 32) {
                        // field 4: error_code
                        presenceBits |= 8;
                        errorCode = input.readInt32();
                    } else if (tag == 40) {
                        // field 5: error_offset
                        presenceBits |= 16;
                        errorOffset = input.readInt32();
                    } else if (tag == 48) {
                        // field 6: kind
                        int rawValue = input.readInt32();
                        VersionKind value = null;
                        switch (rawValue) {
                            case 0:
                                value = VersionKind.LANGUAGE_VERSION;
                                break;
                            case 1:
                                value = VersionKind.COMPILER_VERSION;
                                break;
                            case 2:
                                value = VersionKind.API_VERSION;
                                break;
                        }
                        if (value == null) {
                            // Handled the same way as level: an unrecognised kind number is
                            // preserved, not mapped.
                            output.uYAamOe9D4(tag);
                            output.uYAamOe9D4(rawValue);
                        } else {
                            presenceBits |= 32;
                            kind = value;
                        }
                    } else {
                        // skipField(tag, output) records the skipped field in output; a false
                        // result ends parsing just as a zero tag does.
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception, so Builder.mergeFromInput
            // can merge what was read before the failure.
            e.eeCMkibgkg = this;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so callers only see
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.eeCMkibgkg = this;
            throw wrapped;
        } finally {
            try {
                output.REBH49npUj();
            } catch (IOException unused) {
            } finally {
                // Runs on success and on failure, so even a message attached to an exception has
                // its unknown fields set.
                this.unknownFields = unknownFields.build();
            }
        }
    }

    /**
     * Cache for isEnabled: -1 unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Cache for getSerializedSize; -1 until first computed.
     */
    public int memoizedSerializedSize = -1;

    public static final ProtoVersion DEFAULT_INSTANCE;

    public static final class Builder extends AbstractMessage.AbstractMessageBuilder implements ConfigEntryProvider {
        @Override
        public final ConfigValue build() {
            // buildPartial does not check for missing fields; the isEnabled check is the only gate
            // before the result is returned.
            var result = this.buildPartial();
            if (!result.isEnabled()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            var result = new Builder();
            // Copying through buildPartial and mergeFromMessage keeps only present fields, e.g. a
            // majorVersion of 7 with bit 1 clear comes back as 0 in the clone.
            result.mergeFromMessage(buildPartial());
            return result;
        }

        public int majorVersion;

        public int minorVersion;

        /**
         * Builder defaults match the message defaults, so an unset field builds to the same value
         * the parser would give.
         */
        public ReportLevel level = ReportLevel.ERROR;

        public int errorCode;

        public int errorOffset;

        public VersionKind kind = VersionKind.LANGUAGE_VERSION;

        /**
         * Uses the same bit layout as the message's presenceBits: 1, 2, 4, 8, 16 and 32 for fields
         * 1 to 6.
         */
        public int presenceBits;

        public final ProtoVersion buildPartial() {
            // The constructor takes unknownFields from this builder; everything else is copied
            // below.
            var result = new ProtoVersion(this);
            var from_bitField0_ = presenceBits;
            var to_bitField0_ = 0;
            // Values are copied whether or not they are set, but only set bits carry over, e.g.
            // presenceBits 5 copies all six values yet marks only majorVersion and level as
            // present.
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }
            var major_version_ = this.majorVersion;

            result.majorVersion = major_version_;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            var minor_version_ = this.minorVersion;

            result.minorVersion = minor_version_;
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            var level_ = this.level;
            result.level = level_;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            var error_code_ = this.errorCode;

            result.errorCode = error_code_;
            if ((from_bitField0_ & 16) == 16) {
                to_bitField0_ |= 16;
            }
            var error_offset_ = this.errorOffset;

            result.errorOffset = error_offset_;
            if ((from_bitField0_ & 32) == 32) {
                to_bitField0_ |= 32;
            }
            var kind_ = this.kind;
            result.kind = kind_;
            result.presenceBits = to_bitField0_;
            return result;
        }

        @Override
        public final AbstractMessageBuilder cloneBuilder() {
            var result = new Builder();
            result.mergeFromMessage(buildPartial());
            return result;
        }

        @Override
        public final AbstractMessageBuilder mergeFrom(final AbstractMessage message) {
            // The cast throws ClassCastException if another message type is passed.
            mergeFromMessage((ProtoVersion) message);
            return this;
        }

        @Override
        public final ConfigValue.MessageLiteBuilder mergeFromLite(final CodedInputStream input, final HandlerRegistry extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public final BaseMessage.MessageBuilder mergeFromMessageBuilder(
                CodedInputStream input,
                HandlerRegistry extensionRegistry
        ) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        // Parses a message from the input and merges it, also merging a partly parsed message on failure
        public final void mergeFromInput(CodedInputStream input, HandlerRegistry extensionRegistry) throws IOException {
            ProtoVersion parsedMessage = null;
            ProtoVersion p;
            try {
                try {
                    p = new ProtoVersion(input);
                } catch (InvalidProtocolBufferException e) {
                    // eeCMkibgkg holds the message that the parsing constructor attached before
                    // throwing.
                    parsedMessage = (ProtoVersion) e.eeCMkibgkg;
                    throw e;
                }
            } catch (Throwable e) {
                // Only InvalidProtocolBufferException supplies a partial message; other throwables
                // propagate without any merge.
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw e;
            }
            mergeFromMessage(p);
        }

        public final void mergeFromMessage(ProtoVersion other) {
            if (other == ProtoVersion.DEFAULT_INSTANCE) {
                return;
            }
            // Only present fields overwrite this builder, and each one sets its bit, so merging a
            // message with majorVersion 3 present and minorVersion absent leaves minorVersion as
            // it was.
            if ((other.presenceBits & 1) == 1) {
                int value = other.majorVersion;
                this.presenceBits |= 1;
                this.majorVersion = value;
            }
            if ((other.presenceBits & 2) == 2) {
                int value = other.minorVersion;
                this.presenceBits |= 2;
                this.minorVersion = value;
            }
            if ((other.presenceBits & 4) == 4) {
                var value = other.level;
                // getClass() works as a null check, throwing NullPointerException if level is
                // null.
                value.getClass();
                this.presenceBits |= 4;
                this.level = value;
            }
            if ((other.presenceBits & 8) == 8) {
                int value = other.errorCode;
                this.presenceBits |= 8;
                this.errorCode = value;
            }
            if ((other.presenceBits & 16) == 16) {
                int value = other.errorOffset;
                this.presenceBits |= 16;
                this.errorOffset = value;
            }
            if ((other.presenceBits & 32) == 32) {
                var value = other.kind;
                value.getClass();
                this.presenceBits |= 32;
                this.kind = value;
            }
            // Unknown fields are combined through mergeFrom, not replaced.
            this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
        }
    }

    public static final AbstractParser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, HandlerRegistry extensionRegistry) throws InvalidProtocolBufferException {
            // Returns the message without the isEnabled check that Builder.build applies.
            return new ProtoVersion(input);
        }
    };

    /**
     * Numbers 0 to 2 match the field 3 switch in the parsing constructor and are what writeTo
     * emits.
     */
    public enum ReportLevel implements Internal.EnumLite {
        WARNING(0),
        ERROR(1),
        HIDDEN(2);

        public final int number;

        ReportLevel(int number) {
            this.number = number;
        }

        @Override
        public final int get() {
            return number;
        }
    }

    /**
     * Numbers match the field 6 switch in the parsing constructor; any other number read is kept
     * as an unknown field.
     */
    public enum VersionKind implements Internal.EnumLite {
        LANGUAGE_VERSION(0),
        COMPILER_VERSION(1),
        API_VERSION(2);

        public final int number;

        VersionKind(int number) {
            this.number = number;
        }

        @Override
        public final int get() {
            return number;
        }
    }

    /**
     * Bits 1 to 32 mark fields 1 to 6 as present; the parser or buildPartial sets them, and
     * writeTo, getSerializedSize and mergeFromMessage read them.
     */
    public int presenceBits;
}
