/*
 * Value object holding an exception's type, reason, stack frames, optional cause and overflow
 * count; equals, hashCode and toString are built from all five fields. equals accepts any
 * StepDetails and compares it through its getters, so it can match other implementations. reason
 * and cause may be null and are compared null-safely, while type and frames are dereferenced
 * directly.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ExceptionDetails extends StepDetails {
   public final String type;
   public final String reason;
   public final ImmutableList3<StackFrame> frames;
   public final StepDetails cause;
   public final int overflowCount;

   /**
    * Stores the arguments unchecked. type and frames must be non-null, because equals and hashCode
    * call methods on them.
    */
   public ExceptionDetails(String type, String reason, ImmutableList3 frames, StepDetails cause, int overflowCount) {
      this.type = type;
      this.reason = reason;
      this.frames = frames;
      this.cause = cause;
      this.overflowCount = overflowCount;
   }

   // Not meant to be called; always throws.
   public ExceptionDetails() {
      throw null;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof StepDetails) {
         StepDetails details = (StepDetails)other;
         if (this.type.equals(details.getType())
               && (this.reason == null ? details.getReason() == null : this.reason.equals(details.getReason()))
               && this.frames.equals(details.getFrames())
               && (this.cause == null ? details.getCause() == null : this.cause.equals(details.getCause()))
               && this.overflowCount == details.getOverflowCount()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final StepDetails getCause() {
      return this.cause;
   }

   @Override
   @NonNull
   public final ImmutableList3<StackFrame> getFrames() {
      return this.frames;
   }

   @Override
   public final int getOverflowCount() {
      return this.overflowCount;
   }

   @Override
   public final String getReason() {
      return this.reason;
   }

   @Override
   @NonNull
   public final String getType() {
      return this.type;
   }

   @Override
   public final int hashCode() {
      int typeHash = this.type.hashCode();
      String reason = this.reason;
      int causeHash = 0;
      int reasonHash;
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      int framesHash = this.frames.hashCode();
      StepDetails cause = this.cause;
      if (cause != null) {
         causeHash = cause.hashCode();
      }

      // Folds the field hashes in order, XOR-ing each one in and multiplying by 1000003 between
      // steps. A null reason or cause adds 0, which matches equals treating two nulls as equal.
      return ((((typeHash ^ 1000003) * 1000003 ^ reasonHash) * 1000003 ^ framesHash) * 1000003 ^ causeHash) * 1000003 ^ this.overflowCount;
   }

   @Override
   public final String toString() {
      // The cause prints under the label "causedBy", and a null reason or cause prints as "null".
      StringBuilder builder = new StringBuilder("Exception{type=");
      builder.append(this.type);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", frames=");
      builder.append(this.frames);
      builder.append(", causedBy=");
      builder.append(this.cause);
      builder.append(", overflowCount=");
      builder.append(this.overflowCount);
      builder.append("}");
      return builder.toString();
   }
}
