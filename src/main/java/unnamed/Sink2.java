/*
 * A closeable, flushable sink that writes from a Buffer3 and exposes a Timeout2.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Sink2 extends Closeable, Flushable {
  @Override
  void close() throws IOException;

  @Override
  void flush() throws IOException;

  @NotNull
  Timeout2 timeout();

  void write(@NotNull Buffer3 buffer3, long j) throws IOException;
}
