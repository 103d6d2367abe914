/*
 * Describes how a media stream maps a time to seek positions: whether seeking is possible, the
 * total duration, and a pair of candidate positions for a requested time. SeekPoints carries that
 * pair with value equality. ConstantSeekMap answers every time with one fixed pair and always
 * reports itself as not seekable.
 */
package unnamed;

public interface SeekMap2 {

    final class SeekPoints {

        public final TimePosition first;
        public final TimePosition second;

        public SeekPoints(TimePosition first, TimePosition second) {
            this.first = first;
            this.second = second;
        }

        public SeekPoints() {
            // throw null raises a NullPointerException, so every pair must be built with the
            // two-argument constructor.
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            // Pairs are equal when both positions are equal, which matches hashCode's combination
            // of the same two fields.
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            int result = first.hashCode();
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            String firstString = String.valueOf(first);
            // Equal points print once, as "[a]", while different points print as "[a, b]"; the
            // extra 2 in the capacity is for the brackets.
            String secondString = first.equals(second) ? "" : ", " + second;
            StringBuilder builder = new StringBuilder(firstString.length() + secondString.length() + 2);
            builder.append("[").append(firstString).append(secondString).append("]");
            return builder.toString();
        }
    }

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();

    class ConstantSeekMap implements SeekMap2 {

        public final long durationUs;
        public final SeekPoints seekPoints;

        public ConstantSeekMap(long durationUs) {
            // Without a position, the fixed seek point is position 0.
            this(durationUs, 0);
        }

        public ConstantSeekMap(long durationUs, long position) {
            this.durationUs = durationUs;
            // Position 0 reuses TimePosition.ZERO, and any other value becomes a point at time 0
            // with that position. Both entries of the pair are the same object.
            TimePosition timePosition = position == 0 ? TimePosition.ZERO : new TimePosition(0, position);
            seekPoints = new SeekPoints(timePosition, timePosition);
        }

        @Override
        public final boolean isSeekable() {
            return false;
        }

        @Override
        public final SeekPoints getSeekPoints(long timeUs) {
            // timeUs is ignored: every time maps to the same pair.
            return seekPoints;
        }

        @Override
        public final long getDurationUs() {
            return durationUs;
        }
    }
}
