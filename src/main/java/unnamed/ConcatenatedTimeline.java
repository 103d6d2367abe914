/*
 * Presents several child timelines as one by laying them end to end. Every method casts itself to
 * PlaylistTimeline to reach the children, their first-window and first-period offsets, their uids
 * and a uid-to-index map. A global index is resolved by finding the owning child in an offset
 * table and subtracting that child's offset, and child answers are shifted back by the same
 * offset. Navigation asks the current child first, then moves across children and skips empty
 * ones, either in order or in the shuffle order.
 */
package unnamed;

import android.util.Pair;

import com.fentavio.storyly.exoplayer2.common.Timeline;

public abstract class ConcatenatedTimeline extends Timeline {

    public static final int FIRST_INDEX = 0;
    /**
     * Shuffle order over the children; whenever shuffle mode is on it picks the first, last, next
     * and previous child.
     */
    public final ShuffleOrder timeline;
    /**
     * Number of children, fixed at construction; sequential child navigation stops at length - 1.
     */
    public final int length;
    public final boolean isAtomic = false;

    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.timeline = shuffleOrder;
        this.length = shuffleOrder.getLength();
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        // With no children there is no window, so -1 is returned before any array access.
        if (length == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        int windowIndex = shuffleModeEnabled ? timeline.getLastIndex()
                : length - 1;
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Walks backwards past children with no windows; if every child is empty the walk reaches
        // -1, and so does the result.
        while (playlist.timelines[windowIndex].isEmpty()) {
            windowIndex = shuffleModeEnabled ? timeline.getPreviousIndex(windowIndex) : windowIndex > 0 ? windowIndex - 1
                    : -1;
            if (windowIndex == -1) {
                return -1;
            }
        }
        // Global index = child's first window offset + child's own last window. With offsets [0,
        // 2, 5] and a three-window child 2, this gives 5 + 2 = 7.
        return playlist.firstWindowInChildIndices[windowIndex]
                + playlist.timelines[windowIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (length == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        int windowIndex = shuffleModeEnabled ? timeline.getFirstIndex()
                : 0;
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Same skip as in getLastWindowIndex, but forward through getNextChildIndex.
        while (playlist.timelines[windowIndex].isEmpty()) {
            windowIndex =
                    getNextChildIndex(
                            windowIndex, shuffleModeEnabled);
            if (windowIndex == -1) {
                return -1;
            }
        }
        return playlist.firstWindowInChildIndices[windowIndex]
                + playlist.timelines[windowIndex].getFirstWindowIndex(shuffleModeEnabled);

    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Searching for windowIndex + 1 at floor finds the child whose range holds windowIndex.
        // With offsets [0, 2, 5], window 2 searches 3 and lands on child 1 at local window 0.
        int childIndex = Util.binarySearchFloor(playlist.firstWindowInChildIndices
                , windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowInChildIndices[childIndex];
        int firstPeriodIndexInChild = playlist.firstPeriodInChildIndices[childIndex];
        playlist.timelines[childIndex]
                .getWindow(windowIndex - firstWindowIndexInChild, window,
                        defaultPositionProjectionUs);
        Object newUid = playlist.uids[childIndex];
        // A single-window child reports SINGLE_WINDOW_UID, so the child uid alone identifies it;
        // otherwise the pair keeps that child's windows distinct.
        if (!Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            newUid = Pair.create(newUid, window.uid);
        }
        window.uid = newUid;
        // Both period fields are shifted from child-local to global period indices.
        window.ggQaKJjX11 += firstPeriodIndexInChild;
        window.SQEZVcVZHo += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int childIndex = Util.binarySearchFloor(playlist.firstWindowInChildIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowInChildIndices[childIndex];
        // Mode 2 reaches the child as 0, so the child never wraps inside itself; wrapping across
        // the whole playlist is decided below. Other modes pass through unchanged.
        int nextWindowIndexInChild =
                playlist.timelines[childIndex]
                        .getNextWindowIndex(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        // The child has no later window, so this moves to the next child that has any windows and
        // enters at its first window.
        int nextChildIndex =
                getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1
                && playlist.timelines[nextChildIndex].isEmpty()) {
            nextChildIndex =
                    getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return playlist.firstWindowInChildIndices[nextChildIndex]
                    + playlist.timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // Past the final child, mode 2 wraps to the overall first window; any other mode ends with
        // -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int childIndex = Util.binarySearchFloor(playlist.firstWindowInChildIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowInChildIndices[childIndex];
        // As in getNextWindowIndex, mode 2 is hidden from the child so that wrapping happens only
        // across the whole playlist.
        int previousWindowIndexInChild =
                playlist.timelines[childIndex]
                        .getPreviousWindowIndex(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }
        // Steps to the previous child that has windows and enters at its last window; without
        // shuffle this counts down and stops at -1 below child 0.
        int previousChildIndex =
                shuffleModeEnabled ? timeline.getPreviousIndex(childIndex) : childIndex > 0 ? childIndex - 1
                        : -1;
        while (previousChildIndex != -1
                && playlist.timelines[previousChildIndex].isEmpty()) {
            previousChildIndex =
                    shuffleModeEnabled ? timeline.getPreviousIndex(previousChildIndex) : previousChildIndex > 0 ?
                            previousChildIndex - 1 : -1;
        }
        if (previousChildIndex != -1) {
            return playlist.firstWindowInChildIndices[previousChildIndex]
                    + playlist.timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        // Mode 2 wraps to the overall last window.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Same floor search as for windows, but over period offsets, so the child is chosen by
        // period ranges.
        int childIndex = Util.binarySearchFloor(playlist.firstPeriodInChildIndices, periodIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowInChildIndices[childIndex];
        int firstPeriodIndexInChild = playlist.firstPeriodInChildIndices[childIndex];
        playlist.timelines[childIndex]
                .getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        // The child's window index is child-local; adding the offset makes it global.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            Object newUid = playlist.uids[childIndex];

            // Only when ids are requested is the uid replaced by the (child uid, child period uid)
            // pair that getIndexOfPeriod and getPeriodByUid expect.
            newUid = Pair.create(newUid, period.uid);

            period.uid = newUid;

        }
        return period;
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        // The uid must be such a pair. Its first half selects the child through childIndexByUid,
        // and the second half is resolved by that child.
        Pair<?, ?> childAndPeriodUid = (Pair<?, ?>) periodUid;
        Object childUid = childAndPeriodUid.first;
        Object childPeriodUid = childAndPeriodUid.second;
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        Integer childIndexValue = playlist.childIndexByUid.get(childUid);
        int childIndex;
        if (childIndexValue == null) {
            childIndex = -1;
        } else {
            childIndex = childIndexValue;
        }
        int firstWindowIndexInChild = playlist.firstWindowInChildIndices[childIndex];
        playlist.timelines[childIndex].getPeriodByUid(childPeriodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        // The caller's composite uid is kept, not the child's local one.
        period.uid = periodUid;
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int childIndex = Util.binarySearchFloor(playlist.firstPeriodInChildIndices, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = playlist.firstPeriodInChildIndices[childIndex];
        Object periodUid =
                playlist.timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        // Yields the same pair shape that getPeriod builds when setIds is true.
        return Pair.create(playlist.uids[childIndex], periodUid);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // A uid that is not a pair, whose child uid is unknown, or whose period the child cannot
        // find maps to -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childAndPeriodUid.first;
        Object periodUid = childAndPeriodUid.second;
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        Integer childIndexValue = playlist.childIndexByUid.get(childUid);
        int childIndex;
        if (childIndexValue == null) {
            childIndex = -1;
        } else {
            childIndex = childIndexValue;
        }
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = playlist.timelines[childIndex].getIndexOfPeriod(periodUid);
        // Period offset plus local index: with offsets [0, 3], local period 1 in child 1 gives 4.
        return periodIndexInChild == -1 ? -1
                : playlist.firstPeriodInChildIndices[childIndex] + periodIndexInChild;
    }

    public final int
    getNextChildIndex(int
                              childIndex, boolean
                              shuffle) {
        // With shuffle, the shuffle order picks the next child; otherwise children follow in order
        // and the last one has no successor, giving -1.
        if (shuffle) {
            return timeline.getNextIndex(childIndex);
        }
        return childIndex < length - 1 ? childIndex + 1 : -1;
    }
}
