/*
 * Each convert call returns a new ByteArrayInputStream over the model bytes, so every caller reads
 * from the start; it reports InputStream as its data class.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Converts model byte arrays into {@link InputStream}s.
 */
public final class ByteArrayToStreamConverter
    implements ByteArrayLoader.DataConverter<InputStream> {
  @Override
  public InputStream convert(byte[] model) {
    return new ByteArrayInputStream(model);
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}
