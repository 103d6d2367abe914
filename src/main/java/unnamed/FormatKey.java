/*
 * Value key combining a format, its group and track indices, and a parameter map taken through
 * StringMap.copyOf. Equality and hashing cover all four fields, so equal keys land in the same
 * hash bucket.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class FormatKey {

    public final int trackIndex;
    public final int groupIndex;
    public final Format format;
    public final StringMap<String, String> params;

    public FormatKey(Format format, int groupIndex, int trackIndex, StringMap params) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.format = format;
        this.params = StringMap.copyOf(params);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        FormatKey formatKey;
        // Format and params must be non-null, since both equals and hashCode dereference them.
        return other != null
            && FormatKey.class == other.getClass()
            && this.groupIndex == (formatKey = (FormatKey) other).groupIndex
            && this.trackIndex == formatKey.trackIndex
            && this.format.equals(formatKey.format)
            && this.params.equals(formatKey.params);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash seeded with 217. For example, group 0 and track 0 give 217 × 31 =
        // 6727 before the format and params hashes are folded in.
        int result = 217 + groupIndex;
        result = 0x1F * result + trackIndex;
        result = 0x1F * result + format.hashCode();
        result = 0x1F * result + params.hashCode();
        return result;
    }
}
