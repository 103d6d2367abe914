/*
 * Holds a protobuf-lite message with an int32 count (field 1, default 6), repeated card-setting
 * messages (field 2), repeated int32 codes (field 31) and extensions, and converts it to and from
 * the wire format. The stream constructor, reached through PARSER, reads tags until input ends and
 * then freezes its lists. The Builder gathers values through mergeFrom and produces instances with
 * buildPartial, or with build, which also requires every nested setting and extension to be
 * initialized. Builder and message share lists as unmodifiable views, and bit flags mark when the
 * builder owns a mutable copy. The message caches its size and its initialization result.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class FunctionProto extends ConfigValue.ExtendableMessage<FunctionProto> {
    public static final FunctionProto DEFAULT_INSTANCE;
    public static final AbstractParser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new FunctionProto(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Bit 1 records that installmentCount_ was explicitly set; field 1 is written and merged only
     * when it is set.
     */
    public int bitField0_;
    public List<CardSettingProto> cardSettings_;
    public List<Integer> codes_;
    public int installmentCount_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached wire size, -1 until getSerializedSize first runs; later changes to the public fields
     * are not reflected once it is set.
     */
    public int memoizedSerializedSize;
    public final UnknownFieldSet unknownFields;

    public static final class Builder extends ConfigValue.ExtendableBuilder {
        /**
         * Bit 1 means the count is set; bit 2 means cardSettings_ is a mutable list this builder
         * owns; bit 4 means the same for codes_. Without bits 2 and 4 a list may be shared and
         * unmodifiable, so it must be copied before appending.
         */
        public int bitField0_;
        public int installmentCount_ = 6;
        public List<CardSettingProto> cardSettings_ = Collections.emptyList();
        public List<Integer> codes_ = Collections.emptyList();

        @Override
        public final MessageLite build() {
            FunctionProto functionProto = buildPartial();
            // Rejects the result if any card setting or extension is uninitialized; buildPartial
            // alone skips this check.
            if (!functionProto.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return functionProto;
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final AbstractMessageLite.Builder mergePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // Snapshots through buildPartial, which freezes this builder's lists, so both builders
            // then share unmodifiable lists and copy them on their next append.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ConfigValue.Builder cloneBuilder() {
            Builder builder = new Builder();
            // Same snapshot as clone: the lists become shared and frozen, and each builder copies
            // before it next appends.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            FunctionProto functionProto = null;
            try {
                try {
                    FunctionProto functionProto2 = (FunctionProto) FunctionProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    mergeFrom(functionProto2);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partially read message is kept, so fields read before
                    // the failure still reach this builder before the exception propagates; other
                    // failures leave functionProto null and are rethrown without merging.
                    functionProto = (FunctionProto) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                if (functionProto != null) {
                    mergeFrom(functionProto);
                }
                throw th;
            }
        }

        public final FunctionProto buildPartial() {
            FunctionProto functionProto = new FunctionProto(this);
            int i = this.bitField0_;
            // Only the has-bit for field 1 is carried over; the count itself is always copied, so
            // an unset count stays at its default of 6.
            int i2 = (i & 1) != 1 ? 0 : 1;
            functionProto.installmentCount_ = this.installmentCount_;
            if ((i & 2) == 2) {
                // Freezing the list and clearing bit 2 hands it to the message; a later append to
                // this builder then copies the list instead of changing the built message's list.
                this.cardSettings_ = Collections.unmodifiableList(this.cardSettings_);
                this.bitField0_ &= -3;
            }
            functionProto.cardSettings_ = this.cardSettings_;
            if ((this.bitField0_ & 4) == 4) {
                this.codes_ = Collections.unmodifiableList(this.codes_);
                this.bitField0_ &= -5;
            }
            functionProto.codes_ = this.codes_;
            functionProto.bitField0_ = i2;
            return functionProto;
        }

        @Override
        public final ConfigValue.Builder mergeFrom(ConfigValue message) {
            mergeFrom((FunctionProto) message);
            return this;
        }

        public final void mergeFrom(FunctionProto functionProto) {
            // Merging the default instance would add nothing, so it is detected by identity and
            // skipped.
            if (functionProto == FunctionProto.DEFAULT_INSTANCE) {
                return;
            }
            if ((functionProto.bitField0_ & 1) == 1) {
                int i = functionProto.installmentCount_;
                this.bitField0_ |= 1;
                this.installmentCount_ = i;
            }
            if (!functionProto.cardSettings_.isEmpty()) {
                // An empty builder list is replaced by the other message's list without copying,
                // and bit 2 is cleared because that list is not owned; e.g. merging [a] into []
                // shares [a], and a later merge of [b] copies it to give [a, b].
                if (this.cardSettings_.isEmpty()) {
                    this.cardSettings_ = functionProto.cardSettings_;
                    this.bitField0_ &= -3;
                } else {
                    if ((this.bitField0_ & 2) != 2) {
                        this.cardSettings_ = new ArrayList<>(this.cardSettings_);
                        this.bitField0_ |= 2;
                    }
                    this.cardSettings_.addAll(functionProto.cardSettings_);
                }
            }
            if (!functionProto.codes_.isEmpty()) {
                if (this.codes_.isEmpty()) {
                    this.codes_ = functionProto.codes_;
                    this.bitField0_ &= -5;
                } else {
                    if ((this.bitField0_ & 4) != 4) {
                        this.codes_ = new ArrayList<>(this.codes_);
                        this.bitField0_ |= 4;
                    }
                    this.codes_.addAll(functionProto.codes_);
                }
            }
            mergeExtensionFields(functionProto);
            // Unknown fields from both sides are kept, with this builder's fields first.
            this.unknownFields = this.unknownFields.concat(functionProto.unknownFields);
        }
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    static {
        // The default instance has no has-bits set, so field 1 is never written for it even though
        // its count reads 6.
        FunctionProto functionProto = new FunctionProto(0);
        DEFAULT_INSTANCE = functionProto;
        functionProto.installmentCount_ = 6;
        functionProto.cardSettings_ = Collections.emptyList();
        functionProto.codes_ = Collections.emptyList();
    }

    public FunctionProto(ConfigValue.ExtendableBuilder extendableBuilder) {
        super(extendableBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = extendableBuilder.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The size is computed first so the memoized value is filled before any bytes are written.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.installmentCount_);
        }
        for (int i = 0; i < this.cardSettings_.size(); i++) {
            codedOutputStream.writeMessage(2, this.cardSettings_.get(i));
        }
        for (int i2 = 0; i2 < this.codes_.size(); i2++) {
            // Codes are written unpacked, with one tag per value, although the parser also accepts
            // the packed form.
            codedOutputStream.writeInt32(31, this.codes_.get(i2).intValue());
        }
        // Extensions are written after the regular fields, up to field number 19000, and the raw
        // unknown-field bytes come last.
        extensionWriter.writeUntil(19000, codedOutputStream);
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The message counts as initialized only when each nested card setting and the extensions
        // are initialized; the outcome is cached either way.
        for (int i = 0; i < this.cardSettings_.size(); i++) {
            if (!this.cardSettings_.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Field 1 counts only when its has-bit is set; its tag, 8, fits in one byte.
        int computeInt32Size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.installmentCount_) + 0 : 0;
        for (int i2 = 0; i2 < this.cardSettings_.size(); i2++) {
            computeInt32Size += CodedOutputStream.computeMessageSize(2, this.cardSettings_.get(i2));
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.codes_.size(); i4++) {
            // Only the value bytes are counted here; e.g. codes [5, 300] give 1 + 2 = 3 bytes,
            // plus 2 × 2 tag bytes added below, 7 bytes in all.
            i3 += CodedOutputStream.computeInt32SizeNoTag(this.codes_.get(i4).intValue());
        }
        // Each code of field 31 carries a two-byte tag.
        int size = (this.codes_.size() * 2) + computeInt32Size + i3 + extensionsSerializedSize() + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Leaves the list fields unset; the static block assigns them for DEFAULT_INSTANCE.
     */
    public FunctionProto(int unused) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public FunctionProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Starts from the defaults, so fields absent from the input keep a count of 6 and empty
        // lists.
        this.installmentCount_ = 6;
        this.cardSettings_ = Collections.emptyList();
        this.codes_ = Collections.emptyList();
        UnknownFieldSet.Builder newBuilder = new UnknownFieldSet.Builder();
        // Unrecognized fields are re-encoded through this stream into newBuilder and become
        // unknownFields at the end.
        CodedOutputStream newInstance = CodedOutputStream.newInstance(newBuilder, 1);
        boolean z = false;
        // Local flags: bits 2 and 4 mark that this constructor allocated its own mutable
        // cardSettings_ or codes_ and must freeze it when done.
        int i = 0;
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag of 0 means end of input, and a false result from parseUnknownField
                    // also stops the loop.
                    if (readTag != 0) {
                        // Each tag is the field number times 8 plus the wire type: 8 is field 1 as
                        // a varint, 18 is field 2 length-delimited, and 248 is field 31 as a
                        // varint.
                        if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.installmentCount_ = codedInputStream.readInt32();
                            continue;
                        }
                        if (readTag == 18) {
                            if ((i & 2) != 2) {
                                this.cardSettings_ = new ArrayList<>();
                                i |= 2;
                            }
                            this.cardSettings_.add(codedInputStream.readMessage(CardSettingProto.PARSER, extensionRegistryLite));
                            continue;
                        }
                        if (readTag == 248) {
                            if ((i & 4) != 4) {
                                this.codes_ = new ArrayList<>();
                                i |= 4;
                            }
                            this.codes_.add(Integer.valueOf(codedInputStream.readInt32()));
                            continue;
                        }
                        // Packed form of field 31.
                        if (readTag == 250) {
                            // The length prefix bounds the packed values; pushLimit returns the
                            // outer limit, and popLimit restores it so reading resumes after the
                            // run.
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                            // An empty packed run allocates nothing, which leaves codes_ as it
                            // was.
                            if ((i & 4) != 4 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.codes_ = new ArrayList<>();
                                i |= 4;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.codes_.add(Integer.valueOf(codedInputStream.readInt32()));
                            }
                            codedInputStream.popLimit(pushLimit);
                            continue;
                        }
                        if (parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (InvalidProtocolBufferException e2) {
                    // Attaching this partly built message lets Builder.mergeFromStream recover the
                    // fields read so far.
                    e2.unfinishedMessage = this;
                    throw e2;
                } catch (IOException e) {
                    // Other I/O errors are rewrapped, so callers see a single exception type that
                    // carries the partial message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.unfinishedMessage = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // The failure path finishes the object the same way as the normal path below, so
                // the partial message is immutable and holds its unknown fields before it
                // propagates.
                if ((i & 2) == 2) {
                    this.cardSettings_ = Collections.unmodifiableList(this.cardSettings_);
                }
                if ((i & 4) == 4) {
                    this.codes_ = Collections.unmodifiableList(this.codes_);
                }
                try {
                    // Flushing pushes buffered unknown-field bytes into newBuilder before it is
                    // built; the finally block builds the unknown fields even if flush fails.
                    newInstance.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = newBuilder.build();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((i & 2) == 2) {
            this.cardSettings_ = Collections.unmodifiableList(this.cardSettings_);
        }
        if ((i & 4) == 4) {
            this.codes_ = Collections.unmodifiableList(this.codes_);
        }
        try {
            newInstance.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = newBuilder.build();
        }
        // Extensions are frozen last, matching the list fields.
        makeExtensionsImmutable();
    }

    public FunctionProto() {
        throw null;
    }
}
