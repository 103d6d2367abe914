/*
 * Writes objects in the protobuf wire format to the current output stream, taking each field
 * number from the Protobuf attribute of its descriptor. encodeValue and the add methods dispatch
 * on the value's type to write a tag, then a varint, fixed-width or length-prefixed body. Nested
 * objects are encoded twice: once into a counting stream to learn their size, then for real after
 * the length prefix. Because out is swapped in between, one instance handles one encode at a time,
 * and its encoders must write the same bytes on both passes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {

    private static final int WIRE_TYPE_VARINT = 0;
    private static final int WIRE_TYPE_FIXED64 = 1;
    private static final int WIRE_TYPE_LENGTH_DELIMITED = 2;
    private static final int WIRE_TYPE_FIXED32 = 5;
    /**
     * The key and value descriptors carry field numbers 1 and 2, the layout of a protobuf map
     * entry.
     */
    public static final FieldDescriptor2 KEY_DESCRIPTOR;
    public static final FieldDescriptor2 VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Map<Class<?>, Object> keyAttributes = MiscUtils.mapOf(Protobuf.class, new ProtobufAnnotation(1));
        KEY_DESCRIPTOR = new FieldDescriptor2("key", StringUtils.unmodifiable(keyAttributes));
        Map<Class<?>, Object> valueAttributes = MiscUtils.mapOf(Protobuf.class, new ProtobufAnnotation(2));
        VALUE_DESCRIPTOR = new FieldDescriptor2("value", StringUtils.unmodifiable(valueAttributes));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }
    
    public OutputStream out;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final ProtobufEncoderContext nestedContext = new ProtobufEncoderContext(this);

    public ProtobufWriter(ByteArrayOutputStream out, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the Protobuf attribute; a descriptor without one throws
     * EncodingException.
     */
    public static int getFieldNumber(FieldDescriptor2 field) {
        Protobuf protobuf = (Protobuf) field.attributes.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufAnnotation) protobuf).tag;
    }

    public final void encodeVarintField(@NonNull FieldDescriptor2 field, int value, boolean skipDefault) throws IOException {
        // With skipDefault set, a zero value writes nothing, not even the tag.
        if (skipDefault && value == 0) return;

        Protobuf protobuf = (Protobuf) field.attributes.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        
        // The key holds the field number shifted left by three, with the wire type in the low
        // bits; field 3 as a varint gives 24.
        writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | WIRE_TYPE_VARINT);
        writeVarint32(value);
    }

    /**
     * Writes seven bits per byte, low group first, setting the high bit while more groups follow.
     * Example: 300 gives 0xAC then 0x02. The unsigned shift lets every loop end, and a negative
     * int takes five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public final void encodeNestedObject(ObjectEncoder encoder, FieldDescriptor2 field, Object o, boolean skipIfEmpty) throws IOException {
        long size;
        // The first pass encodes into a counting stream only to measure the body size.
        try (CountingOutputStream cos = new CountingOutputStream()) {
            OutputStream prev = this.out;
            this.out = cos;
            try {
                encoder.encode(o, this);
            } finally {
                // out is restored even when the encoder throws, so later writes reach the real
                // stream.
                this.out = prev;
            }
            size = cos.count;
        }

        // With skipIfEmpty set, a body of zero bytes omits the field entirely.
        if (skipIfEmpty && size == 0) return;

        writeVarint32((getFieldNumber(field) << 3) | WIRE_TYPE_LENGTH_DELIMITED);
        writeVarint64(size);
        // The second pass writes the body for real, so it must match the measured length.
        encoder.encode(o, this);
    }

    /**
     * Same scheme as writeVarint32 over 64 bits; a negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int) value & 0x7F);
                return;
            } else {
                out.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    @NonNull
    @Override
    public ObjectEncoderContext addLong(@NonNull FieldDescriptor2 field, long value) throws IOException {
        // A zero long is always omitted.
        if (value != 0) {
            Protobuf protobuf = (Protobuf) field.attributes.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
        
            writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | WIRE_TYPE_VARINT);
            writeVarint64(value);
        }
        return this;
    }

    public final ProtobufWriter encodeValue(@NonNull FieldDescriptor2 field, Object o, boolean skipDefault) throws IOException {

        // A null value writes nothing.
        if (o == null) {
            return this;
        }
        if (o instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) o;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(field) << 3) | WIRE_TYPE_LENGTH_DELIMITED);
            // The length prefix counts UTF-8 bytes, not characters: é is one character but two
            // bytes.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        }
        if (o instanceof Collection) {
            for (Object item : (Collection) o) {
                // Each element becomes its own field with the same number, and zeros or empty
                // strings inside are kept.
                encodeValue(field, item, /* skipDefault= */ false);
            }
            return this;
        }
        if (o instanceof Map) {
            for (Map.Entry entry : ((Map<?, ?>) o).entrySet()) {
                // Each entry is written as a nested message, even when it is empty.
                encodeNestedObject(MAP_ENTRY_ENCODER, field, entry, /* skipIfEmpty= */ false);
            }
            return this;
        }
        // Double and Float are checked before Number, which would otherwise truncate them through
        // longValue.
        if (o instanceof Double) {
            double value = (Double) o;
            if (skipDefault && value == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(field) << 3) | WIRE_TYPE_FIXED64);
            // Eight bytes, little-endian, as fixed64 requires.
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
            return this;
        }
        if (o instanceof Float) {
            float value = (Float) o;
            if (skipDefault && value == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(field) << 3) | WIRE_TYPE_FIXED32);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
            return this;
        }
        if (o instanceof Number) {
            // Any other Number is widened to long and written as a varint, so negative values take
            // ten bytes.
            long value = ((Number) o).longValue();
            if (skipDefault && value == 0) {
                return this;
            }
            
            Protobuf protobuf = (Protobuf) field.attributes.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            
            writeVarint32((((ProtobufAnnotation) protobuf).tag << 3) | WIRE_TYPE_VARINT);
            writeVarint64(value);
            return this;
        }
        if (o instanceof Boolean) {
            encodeVarintField(field, ((Boolean) o).booleanValue() ? 1 : 0, skipDefault);
            return this;
        }
        if (o instanceof byte[]) {
            byte[] bytes = (byte[]) o;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(field) << 3) | WIRE_TYPE_LENGTH_DELIMITED);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        }
        
        Class<?> type = o.getClass();
        // Encoder lookups match the exact runtime class; subclasses of a registered type are not
        // found.
        ObjectEncoder objectEncoder = objectEncoders.get(type);
        if (objectEncoder != null) {
            encodeNestedObject(objectEncoder, field, o, skipDefault);
            return this;
        }
        Class<?> clazz = o.getClass();
        ValueEncoder valueEncoder = valueEncoders.get(clazz);
        if (valueEncoder != null) {
            // The shared nested context is reconfigured for this field before each value encoder
            // runs.
            nestedContext.inline = false;
            nestedContext.field = field;
            nestedContext.skipDefault = skipDefault;
            valueEncoder.encode(o, nestedContext);
            return this;
        }
        // Sized values and enums always drop zero, so a size of 0 or the first enum constant
        // writes nothing.
        if (o instanceof Sized) {
            encodeVarintField(field, ((Sized) o).size(), /* skipDefault= */ true);
            return this;
        }
        if (o instanceof Enum) {
            encodeVarintField(field, ((Enum<?>) o).ordinal(), /* skipDefault= */ true);
            return this;
        }
        // Types with no registered encoder fall back to a nested message written by the fallback
        // encoder.
        encodeNestedObject(fallbackEncoder, field, o, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext addBoolean(@NonNull FieldDescriptor2 field, boolean value) throws IOException {
        // false, like 0 in addInt, is omitted.
        encodeVarintField(field, value ? 1 : 0, /* skipDefault= */ true);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext addInt(@NonNull FieldDescriptor2 field, int value) throws IOException {
        encodeVarintField(field, value, /* skipDefault= */ true);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor2 field, Object o) throws IOException {
        // add always skips defaults at the top level; only elements inside collections and map
        // entries are written when zero or empty.
        encodeValue(field, o, /* skipDefault= */ true);
        return this;
    }
}
