/*
 * Holds an ordered list of JsonElement3 values and also lets it act as one value. Each getAs
 * conversion requires exactly one element and delegates to that element, throwing
 * IllegalStateException for zero or two or more. Equality and hashing follow the element list, and
 * null inputs to add and addString are stored as h33.eeCMkibgkg instead of null.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

public final class ElementArray extends JsonElement3 implements Iterable<JsonElement3> {
    /**
     * Keeps insertion order; get, size and iterator read this list directly, so removals through
     * iterator() change the array.
     */
    public final ArrayList<JsonElement3> elements = new ArrayList<>();

    @Override
    public final BigInteger getAsBigInteger() {
        ArrayList<JsonElement3> arrayList = this.elements;
        // For example, [5] converts 5 itself, while [] or [1, 2] throws; the same single-element
        // rule applies to every getAs method below.
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsBigInteger();
    }

    @Override
    public final String getAsString() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsString();
    }

    public final int size() {
        return this.elements.size();
    }

    public final void add(JsonElement3 element) {
        if (element == null) {
            // Replacing null here keeps add from storing null in the list.
            element = h33.eeCMkibgkg;
        }
        this.elements.add(element);
    }

    @Override
    public final boolean getAsBoolean() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsBoolean();
    }

    @Override
    public final byte getAsByte() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsByte();
    }

    @Override
    public final long getAsLong() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsLong();
    }

    @Override
    public final double getAsDouble() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsDouble();
    }

    @Override
    public final float getAsFloat() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsFloat();
    }

    @Override
    public final int getAsInt() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsInt();
    }

    @Override
    public final short getAsShort() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsShort();
    }

    @Override
    public final char getAsCharacter() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsCharacter();
    }

    @Override
    public final BigDecimal getAsBigDecimal() {
        ArrayList<JsonElement3> arrayList = this.elements;
        if (arrayList.size() != 1) {
            throw new IllegalStateException();
        }
        return arrayList.get(0).getAsBigDecimal();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another ElementArray with equal elements in the same order matches, whatever its
        // identity.
        return obj == this || ((obj instanceof ElementArray) && ((ElementArray) obj).elements.equals(this.elements));
    }

    public final JsonElement3 get(int i) {
        // An index outside 0 to size() - 1 makes ArrayList throw IndexOutOfBoundsException.
        return this.elements.get(i);
    }

    @Override
    public final int hashCode() {
        // Derived from the same list that equals compares, so equal arrays hash alike.
        return this.elements.hashCode();
    }

    public final void addString(String str) {
        JsonElement3 jsonElement;
        if (str == null) {
            jsonElement = h33.eeCMkibgkg;
        } else {
            // A non-null string is wrapped in a new n33 before it is stored.
            jsonElement = new n33(str);
        }
        this.elements.add(jsonElement);
    }

    @Override
    public final Iterator<JsonElement3> iterator() {
        return this.elements.iterator();
    }
}
