/*
 * Immutable wrapper around one flags byte in which only bit 0 is read, as the sampled flag.
 * Equality and hashing still use the whole byte.
 */
package unnamed;

import java.util.Arrays;

public final class TraceOptions {

   public static final TraceOptions DEFAULT = new TraceOptions((byte)0);
   public final byte flags;

   public TraceOptions(byte flags) {
      this.flags = flags;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TraceOptions)) {
         return false;
      } else {
         TraceOptions options = (TraceOptions)other;
         return this.flags == options.flags;
      }
   }

   @Override
   public final int hashCode() {
      // A one-element array hashes to 31 + flags, so equal flags always give equal hashes.
      return Arrays.hashCode(new byte[]{this.flags});
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TraceOptions{sampled=");
      boolean sampled;
      // For example, flags 3 gives sampled=true, and DEFAULT, whose flags are 0, prints
      // TraceOptions{sampled=false}.
      if ((this.flags & 1) != 0) {
         sampled = true;
      } else {
         sampled = false;
      }

      builder.append(sampled);
      builder.append("}");
      return builder.toString();
   }
}
