/*
 * Value key made of major and minor numbers plus a name and tag, compared field by field.
 */
package unnamed;

import java.util.Arrays;

public final class VersionKey {
    public final String name;
    public final String tag;
    public final int major;
    public final int minor;

    public VersionKey(int major, int minor, String name, String tag) {
        this.name = name;
        this.tag = tag;
        this.major = major;
        this.minor = minor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionKey)) {
            return false;
        }
        VersionKey versionKey = (VersionKey) obj;
        // Two keys are equal only when all four fields match; the int fields are compared first.
        return this.major == versionKey.major && this.minor == versionKey.minor && EqualityUtils.areEqual(this.name, versionKey.name) && EqualityUtils.areEqual(this.tag, versionKey.tag);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing the same four fields keeps equal keys in the same hash bucket.
        return Arrays.hashCode(new Object[]{this.name, this.tag, Integer.valueOf(this.major), Integer.valueOf(this.minor)});
    }
}
