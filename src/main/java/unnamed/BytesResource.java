package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple {@link Resource3} implementation that wraps a byte array.
 */
public final class BytesResource implements Resource3<byte[]> {
  public final byte[] bytes;

  public BytesResource(@NonNull byte[] bytes) {
    Preconditions.checkNotNull(bytes);
    this.bytes = bytes;
  }

  @NonNull
  @Override
  public final Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override @NonNull
  public final byte[] get() {
    return bytes;
  }

  @Override
  public final int getSize() {
    return bytes.length;
  }

  @Override
  public final void recycle() {
    // Do nothing.
  }
}
