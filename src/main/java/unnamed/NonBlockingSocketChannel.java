/*
 * Wraps a socket channel, switches it to non-blocking mode when constructed, and exposes it as a
 * readable, scattering channel. Each read is passed straight to the socket, so a read can return 0
 * when no bytes are ready and -1 at end of stream. Open checks and closing go through the same
 * channel, held in a second field typed as a selectable channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

public final class NonBlockingSocketChannel implements ReadableByteChannel, ScatteringByteChannel {
   public final AbstractSelectableChannel channel;
   public final SocketChannel socketChannel;

   public NonBlockingSocketChannel(SocketChannel socketChannel) throws IOException {
      socketChannel.configureBlocking(false);
      this.channel = socketChannel;
      this.socketChannel = socketChannel;
   }

   @Override
   public final int read(ByteBuffer buffer) throws IOException {
      return this.socketChannel.read(buffer);
   }

   @Override
   public final long read(ByteBuffer[] buffers) throws IOException {
      return this.socketChannel.read(buffers);
   }

   @Override
   public final long read(ByteBuffer[] buffers, int offset, int length) throws IOException {
      return this.socketChannel.read(buffers, offset, length);
   }

   public final boolean isChannelOpen() {
      return this.channel.isOpen();
   }

   /**
    * This override declares no checked exception, so an IOException from closeChannel is rethrown
    * unchanged and unwrapped via sneakyThrow.
    */
   @Override
   public final void close() {
      try {
         this.closeChannel();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean isOpen() {
      return this.isChannelOpen();
   }

   /**
    * Closing the channel also ends any later reads with an exception from the socket.
    */
   public final void closeChannel() throws IOException {
      this.channel.close();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
