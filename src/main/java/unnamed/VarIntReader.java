package unnamed;

import java.io.IOException;

/** Reads a variable length integer whose length is given by the leading zero bits of its first byte. */
public final class VarIntReader {

  public int bytesConsumed;
  public final ScratchBuffer scratch = new ScratchBuffer(8);

  /**
   * Reads one variable length integer from the input. Returns {@link Long#MIN_VALUE} if the first
   * byte is zero.
   *
   * @throws IOException If a failure occurs reading from the input.
   */
  public final long readVarInt(BufferedDataReader input) throws IOException {
    input.peekFully(scratch.data, /* offset= */ 0, 1, false);
    int firstByte = scratch.data[0] & 0xFF;
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    // The number of leading zeros in the first byte is the number of bytes that follow it.
    int lengthBit = 128;
    int length = 0;
    // The first byte is nonzero, so at most 7 zeros are counted and 1 + 7 bytes fit the 8 byte
    // scratch buffer. Example: 0x41 gives length 1, marker bit 64 and value bits 0x01.
    while ((firstByte & lengthBit) == 0) {
      lengthBit >>= 1;
      length++;
    }
    // Drop the length marker bit to get at the number itself.
    int varInt = firstByte & ~lengthBit;
    input.peekFully(scratch.data, /* offset= */ 1, length, false);
    // Append the next bytes of the number.
    for (int i = 0; i < length; i++) {
      varInt <<= 8;
      varInt += scratch.data[i + 1] & 0xFF;
    }
    // Accumulates across calls; nothing here resets it.
    bytesConsumed += length + 1;
    return varInt;
  }
}
