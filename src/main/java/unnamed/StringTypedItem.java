/*
 * Holds a string value and reports a type code from getType.
 */
package unnamed;

public final class StringTypedItem implements TypedItem {
    public final String value;

    public StringTypedItem(String str) {
        this.value = str;
    }

    @Override // unnamed.TypedItem
    public final int getType() {
        // Every instance returns the same constant, whatever its value.
        return 1852994675;
    }
}
