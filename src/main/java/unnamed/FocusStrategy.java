/*
 * Geometry for moving focus between rectangles in one of four directions, plus a comparator that
 * sorts focusable nodes by their bounds. The directions are Android's 17 (left), 33 (up), 66
 * (right) and 130 (down), and each method throws IllegalArgumentException for any other value.
 * isBetterCandidate builds on beamsOverlap, which tests whether two rects share the span across
 * the move, and on majorAxisDistance, the gap along the move. isCandidateInDirection and
 * minorAxisDistance are standalone tests.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Comparator;

public final class FocusStrategy {
    public interface FocusAdapter<T> {
    }

    /**
     * Decides whether candidate should replace other as the focus target from source. Example for
     * direction 33 with source top 100: an overlapping candidate with bottom 80 has gap 20. A
     * non-overlapping other with bottom 60 and top 50 has far edge distance 50. Since 20 < 50, the
     * result is true.
     */
    public static boolean isBetterCandidate(int direction, @NonNull Rect source, @NonNull Rect candidate, @NonNull Rect other) {
        boolean candidateOverlaps = beamsOverlap(direction, source, candidate);
        boolean otherOverlaps = beamsOverlap(direction, source, other);
        // The candidate can win only when its beam overlaps and other's does not. If both, neither
        // or only other overlap, the result is false.
        if (otherOverlaps || !candidateOverlaps) {
            return false;
        }
        // True when other lies wholly past the source's leading edge; for example, with 17 its
        // right edge is at or left of the source's left edge.
        boolean otherFullyInDirection;
        if (direction == 17) {
            otherFullyInDirection = source.left >= other.right;
        } else if (direction == 33) {
            otherFullyInDirection = source.top >= other.bottom;
        } else if (direction == 66) {
            otherFullyInDirection = source.right <= other.left;
        } else if (direction == 130) {
            otherFullyInDirection = source.bottom <= other.top;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // An other that is not wholly past that edge always loses to the overlapping candidate.
        if (!otherFullyInDirection) {
            return true;
        }
        // For left and right the overlapping candidate always wins
        if (direction != 17 && direction != 66) {
            // Up and down only: the candidate wins if its gap is smaller than the distance from
            // the source's leading edge to other's far edge.
            int distance = majorAxisDistance(direction, source, candidate);
            int farEdgeDistance;
            if (direction == 17) {
                farEdgeDistance = source.left - other.left;
            } else if (direction == 33) {
                farEdgeDistance = source.top - other.top;
            } else if (direction == 66) {
                farEdgeDistance = other.right - source.right;
            } else if (direction == 130) {
                farEdgeDistance = other.bottom - source.bottom;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            // The floor of 1 lets a touching candidate (gap 0) still win when other's far edge
            // distance is 0 or negative.
            return distance < Math.max(1, farEdgeDistance);
        }
        return true;
    }

    /**
     * Tests whether dest extends past source in the direction. Example for 66 with source spanning
     * x 0..100: dest 50..150 passes (0 < 50 and 100 < 150), but dest 50..100 fails because its
     * right edge does not pass 100.
     */
    public static boolean isCandidateInDirection(int direction, @NonNull Rect source, @NonNull Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction == 66) {
                    return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right;
                } else if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                } else {
                    return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom;
                }
            } else if (source.bottom > dest.bottom || source.top >= dest.bottom) {
                return source.top > dest.top;
            } else {
                return false;
            }
        } else if (source.right > dest.right || source.left >= dest.right) {
            return source.left > dest.left;
        } else {
            return false;
        }
    }

    /**
     * 17 and 66 fall through to the vertical test at the end. Bounds are inclusive, so a source
     * with top 0 and bottom 10 overlaps a dest with top 10.
     */
    public static boolean beamsOverlap(int direction, @NonNull Rect source, @NonNull Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction == 130) {
                        return dest.right >= source.left && dest.left <= source.right;
                    }
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
            } else {
                return dest.right >= source.left && dest.left <= source.right;
            }
        }
        return dest.bottom >= source.top && dest.top <= source.bottom;
    }

    /**
     * Gap from the source's leading edge to dest's near edge, clamped to 0, so overlapping rects
     * give 0 rather than a negative.
     */
    public static int majorAxisDistance(int direction, @NonNull Rect source, @NonNull Rect dest) {
        int gap;
        if (direction == 17) {
            gap = source.left - dest.right;
        } else if (direction == 33) {
            gap = source.top - dest.bottom;
        } else if (direction == 66) {
            gap = dest.left - source.right;
        } else if (direction == 130) {
            gap = dest.top - source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, gap);
    }

    /**
     * Distance between centers on the axis across the move, with halves rounded down. Example for
     * 17: source top 0, height 10 centers at 5, dest top 20, height 5 centers at 22, giving 17.
     */
    public static int minorAxisDistance(int direction, @NonNull Rect source, @NonNull Rect dest) {
        if (direction == 17 || direction == 66) {
            return Math.abs((source.height() / 2 + source.top) - (dest.height() / 2 + dest.top));
        }
        if (direction == 33 || direction == 130) {
            return Math.abs((source.width() / 2 + source.left) - (dest.width() / 2 + dest.left));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Orders by top, then left, then bottom, then right; reverse flips only the left and right
     * tiebreaks. Both scratch rects are overwritten on each compare, so one instance serves one
     * sort at a time.
     */
    public static final class FocusSortComparator<T> implements Comparator<T> {
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();
        public final boolean reverse;
        public final FocusAdapter<T> adapter;

        public FocusSortComparator(boolean reverse, NodeFocusHelper.FocusBoundsAdapter focusBoundsAdapter) {
            this.reverse = reverse;
            adapter = (FocusAdapter<T>) focusBoundsAdapter;
        }

        @Override
        public final int compare(T first, T second) {
            NodeFocusHelper.FocusBoundsAdapter focusBoundsAdapter = (NodeFocusHelper.FocusBoundsAdapter) adapter;
            focusBoundsAdapter.getClass();
            ((FocusableNode) first).getBounds(firstRect);
            ((NodeFocusHelper.FocusBoundsAdapter) adapter).getClass();
            ((FocusableNode) second).getBounds(secondRect);
            if (firstRect.top < secondRect.top) {
                return -1;
            }
            if (firstRect.top > secondRect.top) {
                return 1;
            }
            if (firstRect.left < secondRect.left) {
                return reverse ? 1 : -1;
            } else if (firstRect.left > secondRect.left) {
                return reverse ? -1 : 1;
            } else if (firstRect.bottom < secondRect.bottom) {
                return -1;
            } else {
                if (firstRect.bottom > secondRect.bottom) {
                    return 1;
                }
                if (firstRect.right < secondRect.right) {
                    return reverse ? 1 : -1;
                }
                if (firstRect.right > secondRect.right) {
                    return reverse ? -1 : 1;
                }
                return 0;
            }
        }
    }
}
