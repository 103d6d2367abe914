/*
 * Lists field kinds, each paired with its default value. ENUM and MESSAGE carry null, and 0 and 0L
 * box to Integer and Long.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ProtoInputStream.DEFAULT_BYTES),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    FieldType(Serializable defaultValue) {
        this.defaultValue = defaultValue;
    }
}
