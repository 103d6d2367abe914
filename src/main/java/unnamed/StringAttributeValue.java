/*
 * A string attribute value. It rejects null, compares equal to any AttributeValue.Value that has
 * the same string, and derives its hash from that string.
 */
package unnamed;

public final class StringAttributeValue extends AttributeValue.Value {
    public final String stringValue;

    public StringAttributeValue(String str) {
        // The null check keeps stringValue non-null, which equals and hashCode rely on when they
        // call methods on it.
        if (str == null) {
            throw new NullPointerException("Null stringValue");
        }
        this.stringValue = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AttributeValue.Value matches, not only this class, so two different implementations
        // holding the same string are equal.
        if (obj instanceof AttributeValue.Value) {
            return this.stringValue.equals(((AttributeValue.Value) obj).stringValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The string hash is XORed with 1000003. For example, "a" hashes to 97, which gives 97 ^
        // 1000003 = 999970.
        return this.stringValue.hashCode() ^ 1000003;
    }

    @Override
    public final String stringValue() {
        return this.stringValue;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendParts(new StringBuilder("AttributeValueString{stringValue="), this.stringValue, "}");
    }
}
