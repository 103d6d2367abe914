package unnamed;

import java.util.Arrays;

public final class TruncatedBytes extends BytesHolder {

  public final byte[] payload;

  @Override
  public final byte[] getBytes() {
    // The full array, not the 25-byte copy held by the base.
    return payload;
  }

  // the base keeps only the first 25 bytes
  public TruncatedBytes(byte[] bytes) {
    // copyOfRange pads with zero bytes if bytes is shorter than 25.
    super(Arrays.copyOfRange(bytes, 0, 25));
    payload = bytes;
  }
}
