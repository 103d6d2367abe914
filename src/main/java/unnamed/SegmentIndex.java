/*
 * Models segment indexes for segmented media as time and URL lookups. SingleSegmentIndex holds one
 * indexed range. MultiSegmentIndex turns segment numbers into start times and durations in
 * microseconds, and turns times back into numbers. It takes these from an explicit timeline of
 * start/duration pairs when present, or else from a fixed segmentDuration. Subclasses give the
 * segment count: SegmentTemplateIndex builds URLs from templates, and SegmentListIndex takes them
 * from a fixed list. A count of -1 means the number of segments is unbounded, and the first and
 * last numbers are then derived from the current time.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentIndex {
    public final RangedSegmentUri initialization;
    /**
     * Subtracted only from explicit timeline start times in getSegmentTimeUs, not from computed
     * fixed-duration times.
     */
    public final long presentationTimeOffset;
    /**
     * Ticks per second. Durations are turned into microseconds as ticks * 1000000 / timescale.
     */
    public final long timescale;

    public SegmentIndex(RangedSegmentUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    public RangedSegmentUri getInitialization(RepresentationInfo representation) {
        return initialization;
    }

    public static final class SingleSegmentIndex extends SegmentIndex {
        public final long duration;
        public final long indexStart;

        public SingleSegmentIndex(RangedSegmentUri initialization, long timescale, long presentationTimeOffset, long indexStart, long duration) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.duration = duration;
        }

        public SingleSegmentIndex() {
            // Default instance: no initialization URI, timescale 1, and zero offset, index start
            // and duration.
            this(null, 1, 0, 0, 0);
        }
    }

    public abstract static class MultiSegmentIndex extends SegmentIndex {
        public final long periodDuration;
        public final long presentationEnd;
        public final long segmentDuration;
        /**
         * When non-null, entry i describes segment number startNumber + i, with start and duration
         * in timescale ticks.
         */
        public final List<TimelineSegment> segmentTimeline;
        /**
         * Number of the first segment. Every list lookup indexes by segmentNum - startNumber.
         */
        public final long startNumber;
        public final long timeShiftBufferDepthUs;

        public MultiSegmentIndex(RangedSegmentUri initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration, List<TimelineSegment> segmentTimeline, long timeShiftBufferDepthUs, long periodDuration, long presentationEnd) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = segmentDuration;
            this.segmentTimeline = segmentTimeline;
            this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
            this.periodDuration = periodDuration;
            this.presentationEnd = presentationEnd;
        }

        public abstract RangedSegmentUri getSegmentUrl(long segmentNum, RepresentationInfo representation);

        public boolean isExplicit() {
            return this.segmentTimeline != null;
        }

        public abstract long getSegmentCount(long periodDurationUs);


        public final long getFirstSegmentNum(long periodDurationUs, long nowUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            long firstSegmentNum = startNumber;
            // For an unbounded count with a known periodDuration, the first number is the one
            // covering nowUs - presentationEnd - periodDuration, but never below startNumber.
            if (segmentCount == -1) {
                long duration = periodDuration;
                // -9223372036854775807L marks an unset time
                if (duration != -9223372036854775807L) {

                    return Math.max(firstSegmentNum, getSegmentNumForTime((nowUs - presentationEnd) - duration, periodDurationUs));
                }
            }
            return firstSegmentNum;
        }


        public final long getLastSegmentNum(long periodDurationUs, long nowUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            // When the count is known, it is returned as is.
            if (segmentCount != -1) {
                return segmentCount;
            }

            // For an unbounded count, the result is the number covering nowUs - presentationEnd +
            // timeShiftBufferDepthUs, minus the first number from getFirstSegmentNum, cast through
            // int.
            return (int) (getSegmentNumForTime((nowUs - presentationEnd) + timeShiftBufferDepthUs, periodDurationUs) - getFirstSegmentNum(periodDurationUs, nowUs));
        }

        public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
            long scale = timescale;
            long firstSegmentNum = startNumber;
            List<TimelineSegment> list = segmentTimeline;
            if (list != null) {
                // Timeline case: the entry's duration is scaled to microseconds. For example,
                // duration 180000 at timescale 90000 gives 2,000,000 us.
                return (list.get((int) (sequenceNumber - firstSegmentNum)).duration * 1000000) / scale;
            }
            long segmentCount = getSegmentCount(periodDurationUs);
            // For a fixed duration, only the last segment of a bounded count is cut short to
            // periodDurationUs minus its start time. For example, segmentDuration 4, timescale 1,
            // startNumber 1, count 3 and a 10,000,000 us period: segments 1 and 2 get 4,000,000
            // us, and segment 3 (start 8,000,000 us) gets 2,000,000 us.
            return (segmentCount == -1 || sequenceNumber != (firstSegmentNum + segmentCount) - 1) ? (segmentDuration * 1000000) / scale : periodDurationUs - getSegmentTimeUs(sequenceNumber);
        }

        public final long getSegmentTimeUs(long sequenceNumber) {
            long firstSegmentNum = startNumber;
            List<TimelineSegment> list = segmentTimeline;
            long timeInTimescale = (list != null ? list.get((int) (sequenceNumber - firstSegmentNum)).start - presentationTimeOffset : (sequenceNumber - firstSegmentNum) * segmentDuration);
            // The tick value goes to AllocatorConstants.scaleTimestamp with 1000000 and timescale
            // to give microseconds.
            return AllocatorConstants.scaleTimestamp(timeInTimescale, 1000000, timescale);
        }

        public final long getSegmentNumForTime(long timeUs, long periodDurationUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            long firstSegmentNum = startNumber;
            // With no segments, startNumber is returned as the only possible answer.
            if (segmentCount == 0) {
                return firstSegmentNum;
            }
            if (segmentTimeline == null) {
                // For example, a segment of 4,000,000 us and timeUs 9,500,000 with startNumber 1
                // gives 2 + 1 = 3. Negative times clamp to startNumber below, and a bounded count
                // clamps to the last number.
                long segmentNum = ((timeUs / ((segmentDuration * 1000000) / timescale)) + firstSegmentNum);
                if (segmentNum < firstSegmentNum) {
                    return firstSegmentNum;
                }
                return segmentCount == -1 ? segmentNum : Math.min(segmentNum, (firstSegmentNum + segmentCount) - 1);
            }
            // binary search over the explicit timeline
            long high = (segmentCount + firstSegmentNum) - 1;
            long low = firstSegmentNum;
            while (low <= high) {
                long mid = ((high - low) / 2) + low;
                long segmentTimeUs = getSegmentTimeUs(mid);
                if (segmentTimeUs < timeUs) {
                    low = mid + 1;
                } else if (segmentTimeUs <= timeUs) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            }
            // With no exact match, high ends on the segment that starts before timeUs. For starts
            // of 0, 4 s and 8 s (numbers 1 to 3) and timeUs 5 s, the search ends low 3, high 2 and
            // returns 2. A time before the first start leaves low at startNumber, which is
            // returned.
            return low == firstSegmentNum ? low : high;
        }
    }

    public static final class SegmentTemplateIndex extends MultiSegmentIndex {
        public final SegmentUrlTemplate initializationTemplate;
        public final SegmentUrlTemplate mediaTemplate;
        /**
         * Used as the last segment number: with startNumber 1 and a value of 10, getSegmentCount
         * gives 10.
         */
        public final long segmentCount;

        public SegmentTemplateIndex(RangedSegmentUri initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentCount, long segmentDuration, List<TimelineSegment> segmentTimeline, long timeShiftBufferDepthUs, SegmentUrlTemplate initializationTemplate, SegmentUrlTemplate mediaTemplate, long periodDuration, long presentationEnd) {
            super(initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, segmentTimeline, timeShiftBufferDepthUs, periodDuration, presentationEnd);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            this.segmentCount = segmentCount;
        }

        @Override
        public final long getSegmentCount(long periodDurationUs) {
            List<TimelineSegment> list = segmentTimeline;
            if (list != null) {
                return list.size();
            }
            long segmentCount = this.segmentCount;
            if (segmentCount != -1) {
                return (segmentCount - startNumber) + 1;
            }
            // BigInteger math keeps periodDurationUs * timescale from overflowing a long. The
            // division rounds up, so a partial segment counts: a 10,000,000 us period, timescale 1
            // and segmentDuration 4 give 2.5, which becomes 3.
            if (periodDurationUs != -9223372036854775807L) {
                BigInteger numerator = BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(timescale));
                BigInteger denominator = BigInteger.valueOf(segmentDuration).multiply(BigInteger.valueOf(1000000L));
                RoundingMode roundingMode = RoundingMode.CEILING;
                int state = MathSupport.state;
                return new BigDecimal(numerator).divide(new BigDecimal(denominator), 0, roundingMode).toBigIntegerExact().longValue();
            }
            // Unknown period and no count: reported as -1, the unbounded case.
            return -1;
        }

        @Override
        public final RangedSegmentUri getSegmentUrl(long segmentNum, RepresentationInfo representation) {
            long time;
            List<TimelineSegment> list = segmentTimeline;
            long firstSegmentNum = startNumber;
            if (list != null) {
                // The template gets time in timescale ticks, taken from the timeline start or
                // computed as (segmentNum - startNumber) * segmentDuration, without
                // presentationTimeOffset.
                time = list.get((int) (segmentNum - firstSegmentNum)).start;
            } else {
                time = (segmentNum - firstSegmentNum) * segmentDuration;
            }
            Format format = representation.format;
            return new RangedSegmentUri(0, -1, mediaTemplate.buildUri(format.eeCMkibgkg, segmentNum, format.d38asDK5X0, time));
        }

        @Override
        public final RangedSegmentUri getInitialization(RepresentationInfo representation) {
            SegmentUrlTemplate template = initializationTemplate;
            if (template != null) {
                Format format = representation.format;
                // The initialization template is filled with segment number 0 and time 0. Without
                // a template, the fixed initialization URI is used.
                return new RangedSegmentUri(0, -1, template.buildUri(format.eeCMkibgkg, 0, format.d38asDK5X0, 0));
            }
            return super.getInitialization(representation);
        }
    }

    public static final class SegmentListIndex extends MultiSegmentIndex {
        public final List<RangedSegmentUri> segments;

        public SegmentListIndex(RangedSegmentUri initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration, List<TimelineSegment> segmentTimeline, long timeShiftBufferDepthUs, List<RangedSegmentUri> segments, long periodDuration, long presentationEnd) {
            super(initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, segmentTimeline, timeShiftBufferDepthUs, periodDuration, presentationEnd);
            this.segments = segments;
        }

        @Override
        public final long getSegmentCount(long periodDurationUs) {
            // The count is the list size whatever the period duration, so this index is never
            // unbounded.
            return segments.size();
        }

        @Override
        public final boolean isExplicit() {
            // Always explicit, because every URL comes from the list even when segmentTimeline is
            // null.
            return true;
        }

        @Override
        public final RangedSegmentUri getSegmentUrl(long segmentNum, RepresentationInfo representation) {
            return segments.get((int) (segmentNum - startNumber));
        }
    }

    public static final class TimelineSegment {
        public final long duration;
        public final long start;


        public TimelineSegment(long start, long duration) {
            this.start = start;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && TimelineSegment.class == o.getClass()) {
                TimelineSegment segment = (TimelineSegment) o;
                return this.start == segment.start && this.duration == segment.duration;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Both longs are truncated to int. Equal segments still hash equally, which keeps this
            // consistent with equals.
            return ((int) this.start * 31) + ((int) this.duration);
        }
    }
}
