package unnamed

import android.os.Parcel

/**
 * Parcel writes shared by hand-written Parcelable members (ChargesModel's nullable booleans).
 */
object ParcelHelper {
    /** Writes [flag] and then [value] as an int (1 true, 0 false), the form read back as two ints. */
    @JvmStatic
    fun writeIntAndBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }
}
