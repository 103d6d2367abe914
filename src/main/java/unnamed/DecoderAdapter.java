/*
 * Adapts a DecoderRegistry to two source types chosen by kind: 0 treats the source as a
 * ByteBuffer, any other value as a ParcelFileDescriptor. Both paths wrap the source in an
 * ImageSource with the registry's array pool and parsers, then decode through the registry with
 * empty callbacks.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes {@link ByteBuffer} sources when {@code kind} is 0 and {@link ParcelFileDescriptor}
 * sources otherwise.
 */
public final class DecoderAdapter implements ResourceDecoder {
  public final int kind;
  public final DecoderRegistry registry;
  public DecoderAdapter(DecoderRegistry registry, int kind) {
    this.kind = kind;
    this.registry = registry;
  }

  @Override
  public final boolean handles(Object source, Options options) {
    switch (kind) {
      case 0:
        // ByteBuffer sources are accepted without inspecting them.
        return true;
      default:
        // The cast assumes a descriptor whenever kind is not 0; any other source type throws
        // ClassCastException here.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        String manufacturer = Build.MANUFACTURER;
        // Descriptors over 512 MB are not handled on these manufacturers' devices
        return (!"".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer))
            || descriptor.getStatSize() <= 536870912L;
    }
  }

  @Override
  public final Resource3 decode(Object source, int width, int height, Options options) throws IOException {
    switch (kind) {
      case 0:
        return registry.decode(
            new ImageSource.FromByteBuffer(registry.arrayPool, (ByteBuffer) source, registry.parsers),
            width, height, options, DecoderRegistry.EMPTY_CALLBACKS);
      default:
        return registry.decode(
            new ImageSource.FromDescriptor((ParcelFileDescriptor) source, registry.parsers, registry.arrayPool),
            width, height, options, DecoderRegistry.EMPTY_CALLBACKS);
    }
  }
}
