/*
 * Holds five string fields set once in the constructor and compares them value by value, so two
 * instances with the same contents are equal and hash the same way.
 */
package unnamed;

public final class ClientInfo {
    public final String name;

    public final String value;

    public final String type;

    public final String description;

    public final String label;

    public ClientInfo(String name, String value, String type,
                      String description, String label) {
        super();
        this.name = name;
        this.value = value;
        this.type = type;
        this.description = description;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClientInfo)) {
            return false;
        } else {
            ClientInfo that = (ClientInfo) other;
            // Fields are checked in declaration order and the first mismatch returns false;
            // AllocatorConstants.areEqual decides each pair, and label's result is returned
            // directly.
            if (!AllocatorConstants.areEqual(this.name, that.name)) {
                return false;
            } else if (!AllocatorConstants.areEqual(this.value, that.value)) {
                return false;
            } else if (!AllocatorConstants.areEqual(this.type, that.type)) {
                return false;
            } else if (!AllocatorConstants.areEqual(this.description, that.description)) {
                return false;
            } else {
                return AllocatorConstants.areEqual(this.label, that.label);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash folds each field as (acc + h) * 31, starting from 17 * 31 = 527, with null
        // counting as 0; for example, all five null gives 527 * 31^4 = 486695567. It covers the
        // same fields as equals.
        int result = (527 + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        return result + (this.label != null ? this.label.hashCode() : 0);
    }
}
