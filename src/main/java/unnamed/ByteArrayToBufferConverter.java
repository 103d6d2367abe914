/*
 * Wraps the model bytes in a ByteBuffer without copying, so later changes to the array show
 * through the buffer; it reports ByteBuffer as its data class.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Converts model byte arrays into {@link ByteBuffer}s.
 */
public final class ByteArrayToBufferConverter implements ByteArrayLoader.DataConverter<ByteBuffer> {
  @Override
  public ByteBuffer convert(byte[] model) {
    return ByteBuffer.wrap(model);
  }

  @Override
  public Class<ByteBuffer> getDataClass() {
    return ByteBuffer.class;
  }
}
