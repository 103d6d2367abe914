/*
 * Lets an array pool manage byte arrays: an item's size is its length, newArray allocates exactly
 * the requested length, and getCount reports 1.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayCreator<byte[]> {
    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public String getTypeName() {
        return "ByteArrayPool";
    }

    @Override
    public int getItemSize(byte[] bytes) {
        return bytes.length;
    }

    @Override
    public byte[] newArray(int i) {
        return new byte[i];
    }
}
