/*
 * Reads a StreamSource with look-ahead: bytes peeked but not yet consumed sit in peekBuffer from
 * index 0 up to bufferLength, and bufferPosition is the peek cursor inside them. The read,
 * readFully, skipFully and readOneByte methods take bytes from the front of that buffer first,
 * then go to the source, and add what they consume to position; discardFromBuffer then shifts the
 * rest down to index 0 and sets the peek cursor back to 0. Peek calls extend the buffer through
 * advanceFully without moving position, so the peek position is position plus bufferPosition.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedDataReader implements PeekableInput {
   public int bufferLength;
   public long position;
   /**
    * Throwaway target for one-byte reads and skipped bytes; this class never reads its contents
    * back.
    */
   public final byte[] scratchSpace;
   public final StreamSource dataSource;
   public int bufferPosition;
   public final long length;
   public byte[] peekBuffer;

   /**
    * Consumes one byte, from the peek buffer if it holds any and otherwise by a one-byte source
    * read into scratchSpace, and returns how many bytes were consumed, or -1 at end of input; the
    * byte's value is not returned.
    */
   public final int readOneByte() throws IOException {
      int bytesPeeked = Math.min(this.bufferLength, 1);
      this.discardFromBuffer(bytesPeeked);
      if (bytesPeeked == 0) {
         bytesPeeked = this.readFromSource(this.scratchSpace, 0, Math.min(1, this.scratchSpace.length), 0, true);
      }

      if (bytesPeeked != -1) {
         this.position += (long)bytesPeeked;
      }

      return bytesPeeked;
   }

   /**
    * Expects bytesConsumed to be at most bufferLength. Example: with a 1,000,000-byte buffer and
    * 100 bytes left, 100 < 475,712, so the rest moves into a new 65,636-byte array; otherwise the
    * bytes shift down within the same array.
    */
   public final void discardFromBuffer(int bytesConsumed) {
      this.bufferLength -= bytesConsumed;
      this.bufferPosition = 0;
      int remaining = this.bufferLength;
      byte[] newBuffer = this.peekBuffer;
      // Shrinks the buffer when it is much larger than the remaining data.
      if (remaining < newBuffer.length - 524288) {
         newBuffer = new byte[65536 + remaining];
      }

      System.arraycopy(this.peekBuffer, bytesConsumed, newBuffer, 0, remaining);
      this.peekBuffer = newBuffer;
   }

   /**
    * Grows only when the cursor plus readLength passes the array end, copying the old contents;
    * the new length comes from NumberUtils.constrainValue given double the old length and the
    * bounds required + 65,536 and required + 524,288.
    */
   public final void ensureBufferCapacity(int readLength) {
      int requiredLength = this.bufferPosition + readLength;
      byte[] buffer = this.peekBuffer;
      if (requiredLength > buffer.length) {
         int newLength = NumberUtils.constrainValue(buffer.length * 2, 65536 + requiredLength, requiredLength + 524288);
         this.peekBuffer = Arrays.copyOf(this.peekBuffer, newLength);
      }

   }

   /**
    * Makes one source read, writing after the alreadyRead bytes already stored at offset, and
    * returns the new total. End of input gives -1 only when nothing has been read and
    * allowEndOfInput is true; otherwise it throws EOFException, so a partial read never ends
    * quietly. An interrupted thread gets InterruptedIOException before any read.
    */
   public final int readFromSource(byte[] destination, int offset, int length, int alreadyRead, boolean allowEndOfInput) throws IOException {
      if (Thread.interrupted()) {
         throw new InterruptedIOException();
      } else {
         int bytesRead = this.dataSource.read(destination, offset + alreadyRead, length - alreadyRead);
         if (bytesRead == -1) {
            if (alreadyRead == 0 && allowEndOfInput) {
               return -1;
            } else {
               throw new EOFException();
            }
         }

         return alreadyRead + bytesRead;
      }
   }

   /**
    * Example: bufferLength 10, cursor 4, length 8 gives 6 bytes already ahead, so one read asks
    * for 2 more at index 10, bufferLength becomes 12 and the cursor moves to 12. Returns false
    * only when allowEndOfInput allows the end before any new byte.
    */
   public final boolean advanceFully(int length, boolean allowEndOfInput) throws IOException {
      this.ensureBufferCapacity(length);

      int bytesRead = this.bufferLength - this.bufferPosition;
      while (bytesRead < length) {
         bytesRead = this.readFromSource(this.peekBuffer, this.bufferPosition, length, bytesRead, allowEndOfInput);
         if (bytesRead == -1) {
            return false;
         }

         this.bufferLength = this.bufferPosition + bytesRead;
      }

      this.bufferPosition += length;
      return true;
   }

   @Override
   public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
      if (!this.advanceFully(length, allowEndOfInput)) {
         return false;
      } else {
         // The requested bytes end at the advanced cursor, so they start at bufferPosition -
         // length.
         System.arraycopy(this.peekBuffer, this.bufferPosition - length, target, offset, length);
         return true;
      }
   }

   /**
    * Peeks up to length bytes at the cursor without changing position. Bytes already buffered are
    * served without a source read; otherwise one source read fills the buffer at the cursor.
    * Returns -1 at end of input.
    */
   public final int readSome(int offset, int length, byte[] target) throws IOException {
      this.ensureBufferCapacity(length);
      int bufferLength = this.bufferLength;
      int bufferPosition = this.bufferPosition;
      int available = bufferLength - bufferPosition;
      int result;
      if (available == 0) {
         result = this.readFromSource(this.peekBuffer, bufferPosition, length, 0, true);
         if (result == -1) {
            return -1;
         }

         this.bufferLength += result;
      } else {
         result = Math.min(length, available);
      }

      System.arraycopy(this.peekBuffer, this.bufferPosition, target, offset, result);
      this.bufferPosition += result;
      return result;
   }

   @Override
   public final int read(byte[] target, int offset, int length) throws IOException {
      int bufferLength = this.bufferLength;
      int bytesRead = 0;
      if (bufferLength != 0) {
         bytesRead = Math.min(bufferLength, length);
         System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
         this.discardFromBuffer(bytesRead);
      }

      if (bytesRead == 0) {
         bytesRead = this.readFromSource(target, offset, length, 0, true);
      }

      if (bytesRead != -1) {
         this.position += (long)bytesRead;
      }

      return bytesRead;
   }

   @Override
   public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
      int bufferLength = this.bufferLength;
      int bytesRead;
      if (bufferLength == 0) {
         bytesRead = 0;
      } else {
         bytesRead = Math.min(bufferLength, length);
         System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
         this.discardFromBuffer(bytesRead);
      }

      while (bytesRead < length && bytesRead != -1) {
         bytesRead = this.readFromSource(target, offset, length, bytesRead, allowEndOfInput);
      }

      if (bytesRead != -1) {
         this.position += (long)bytesRead;
      }

      return bytesRead != -1;
   }

   @Override
   public final void skipFully(int length) throws IOException {
      int bytesSkipped = Math.min(this.bufferLength, length);
      this.discardFromBuffer(bytesSkipped);
      // The scratch space is reused, so the offset is shifted back by the bytes already skipped.
      while (bytesSkipped < length && bytesSkipped != -1) {
         // Example: with the 4,096-byte scratch space and 10,000 bytes to skip, each read asks for
         // at most 4,096 bytes, because readLength minus bytesSkipped never exceeds the scratch
         // length.
         int readLength = Math.min(length, this.scratchSpace.length + bytesSkipped);
         bytesSkipped = this.readFromSource(this.scratchSpace, -bytesSkipped, readLength, bytesSkipped, false);
      }

      if (bytesSkipped != -1) {
         this.position += (long)bytesSkipped;
      }
   }

   @Override
   public final long getPeekPosition() {
      return this.position + this.bufferPosition;
   }

   @Override
   public final long getLength() {
      return this.length;
   }

   @Override
   public final long getPosition() {
      return this.position;
   }

   @Override
   public final void advancePeekPosition(int length) throws IOException {
      // allowEndOfInput is false, so reaching the end throws EOFException, and the boolean result
      // is not needed.
      this.advanceFully(length, false);
   }

   @Override
   public final void resetPeekPosition() {
      // Peeked bytes stay buffered, so later peeks and reads see them again from the read
      // position.
      this.bufferPosition = 0;
   }

   @Override
   public final void readFully(byte[] target, int offset, int length) throws IOException {
      this.readFully(target, offset, length, false);
   }

   @Override
   public final void peekFully(int offset, int length, byte[] target) throws IOException {
      this.peekFully(target, offset, length, false);
   }

   public BufferedDataReader(StreamSource dataSource, long initialPosition, long length) {
      this.dataSource = dataSource;
      this.position = initialPosition;
      this.length = length;
      this.peekBuffer = new byte[65536];
      this.scratchSpace = new byte[4096];
   }
}
