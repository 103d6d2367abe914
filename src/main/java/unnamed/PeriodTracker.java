/*
 * Keeps playback period entries keyed by generated uid and tracks which uid is current. Each entry
 * is tied to a window index and, once known, a window sequence number and ad identity.
 * onPositionChanged finds or creates the entry for a position, makes it current, then calls
 * maybeUpdatePeriod, which marks entries prepared and reports the current one once.
 * onPlaybackStateChanged drops entries the position has moved past, reporting prepared ones, then
 * re-runs the position logic. reset drops all entries. All lookup goes through getOrCreatePeriod,
 * which also fills in missing sequence numbers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PeriodTracker {

  /**
   * Shared by every tracker, so uids come from one source across instances.
   */
  public static final UidGenerator uidGenerator = new UidGenerator();

  public static final Random random = new Random();

  /**
   * Only getOrCreatePeriod adds entries; onPlaybackStateChanged and reset are the only places that
   * remove them.
   */
  public final HashMap<String, PeriodEntry> periods;
  /**
   * Scratch objects reused by updateWindowIndex and maybeUpdatePeriod instead of allocating per
   * call; entries of one tracker share them.
   */
  public final com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.F8qdfC7KDZ window;
  public final com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.vZAIUmffYj periodInfo;

  /** The listener for reported and removed periods. */
  public EventSink listener;
  public com.fentavio.storyly.exoplayer2.common.aNgOu9YURb timeline;

  // Uid of the period whose state is currently being reported.
  public String currentUid;

  public PeriodTracker() {
    this.window = new com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.F8qdfC7KDZ();
    this.periodInfo = new com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.vZAIUmffYj();
    this.periods = new HashMap<>();
    this.timeline = com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.eeCMkibgkg;
  }

  /**
   * Returns early when info.timeline.gCVa3kcuVT() is true or the position lies behind the current
   * entry. Otherwise it ensures an entry for the position, adopts it as current if none is, marks
   * it prepared (and for ads also the content entry) and reports it at most once.
   */
  public final synchronized void maybeUpdatePeriod(PlayerEventListener.PositionInfo info) {
    // Throws NullPointerException when no listener is set, before any state changes.
    listener.getClass();
    if (info.timeline.gCVa3kcuVT()) {
      // Not possible to report state or removal of periods if we don't have a timeline.
      return;
    }

    PeriodEntry currentPeriod = periods.get(currentUid);

    ChildMediaSource.SourceInfoProvider mediaPeriodId = info.mediaPeriodId;

    if (mediaPeriodId != null && currentPeriod != null) {
      // With no sequence number, any other window index counts as behind. Otherwise a lower
      // sequence number does: current 5 with position 3 returns, position 7 goes on.
      boolean currentIsInPast =
          (currentPeriod.windowSequenceNumber == -1L)
              ? currentPeriod.windowIndex != info.windowIndex
              : mediaPeriodId.windowSequenceNumber < currentPeriod.windowSequenceNumber;
      if (currentIsInPast) {
        return;
      }
    }

    PeriodEntry period = getOrCreatePeriod(info.windowIndex, mediaPeriodId);

    if (currentUid == null) {
      // Set currentUid to the uid matching the position.
      currentUid = period.uid;
    }

    BaseMediaPeriodId mediaPeriodId1 = info.mediaPeriodId;
    if (mediaPeriodId1 != null && mediaPeriodId1.isAd()) {
      // If the current position belongs to an ad, we prepare both content and ad.
      ChildMediaSource.SourceInfoProvider mediaPeriodIdWithoutAds = new ChildMediaSource.SourceInfoProvider(
          info.mediaPeriodId.periodUid,
          info.mediaPeriodId.adGroupIndex,
          info.mediaPeriodId.windowSequenceNumber);
      PeriodEntry contentPeriod = getOrCreatePeriod(info.windowIndex, mediaPeriodIdWithoutAds);

      if (!contentPeriod.prepared) {
        contentPeriod.prepared = true;

        info.timeline.jlFRFHM5KJ(info.mediaPeriodId.periodUid, periodInfo);
        Math.max(
            0L,
            nv7.XX5xSd87NT(
                    periodInfo.LLVerSH7vQ
                        .yUlEn2vg80(info.mediaPeriodId.adGroupIndex)
                        .eeCMkibgkg)
                + nv7.XX5xSd87NT(periodInfo.ByJ19TNgPq));
        listener.getClass();
      }
    }

    if (!period.prepared) {
      period.prepared = true;
      listener.getClass();
    }

    // Entries other than the current one are never reported here, and once reported an entry stays
    // silent until it is removed.
    if (!period.uid.equals(currentUid) || period.reported) {
      return;
    }

    // The flag is set before the sink call. The cast means the listener must be an
    // AnalyticsSinkImpl, or a ClassCastException is thrown.
    period.reported = true;
    ((AnalyticsSinkImpl) listener).onPeriodReported(info, period.uid);
  }

  /**
   * Makes the position's entry current before maybeUpdatePeriod runs, so that call's early-return
   * check looks at this same entry. For an ad position it then also ensures an entry built from
   * the ad's sequence number and period uid, unless the previous current entry was the same ad.
   */
  public final void onPositionChanged(PlayerEventListener.PositionInfo info) {
    if (info.timeline.gCVa3kcuVT()) {
      // Make sure no period is starting until a proper timeline is set.
      currentUid = null;
      return;
    }

    // Captured before currentUid is replaced below, for the same-ad check.
    PeriodEntry previousPeriod = periods.get(currentUid);

    PeriodEntry period = getOrCreatePeriod(info.windowIndex, info.mediaPeriodId);
    currentUid = period.uid;

    maybeUpdatePeriod(info);

    ChildMediaSource.SourceInfoProvider mediaPeriodId = info.mediaPeriodId;
    if (mediaPeriodId != null && mediaPeriodId.isAd()) {
      long adWindowSequenceNumber = mediaPeriodId.windowSequenceNumber;
      // Example: previous entry with sequence 4, group 1, ad 0 and a position with sequence 4,
      // group 1, ad 0 returns here; ad 1 in that group continues.
      if (previousPeriod != null && previousPeriod.windowSequenceNumber == adWindowSequenceNumber) {
        BaseMediaPeriodId previousMediaPeriodId = previousPeriod.mediaPeriodId;
        if (previousMediaPeriodId != null
            && previousMediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex
            && previousMediaPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
          // Still within the same ad.
          return;
        }
      }
      ChildMediaSource.SourceInfoProvider mediaPeriodIdWithoutAds = new ChildMediaSource.SourceInfoProvider(
          adWindowSequenceNumber, mediaPeriodId.periodUid);
      getOrCreatePeriod(info.windowIndex, mediaPeriodIdWithoutAds);
      listener.getClass();
    }
  }

  /**
   * Removes each entry that isAffectedBy the position. Prepared ones have their removal reported,
   * and removing the current one clears currentUid. Unprepared ones vanish without a report. Then
   * onPositionChanged recomputes the current entry.
   */
  public final synchronized void onPlaybackStateChanged(PlayerEventListener.PositionInfo positionInfo, int state) {
    listener.getClass();

    boolean isStoppedOrError = state == 0;
    Iterator<PeriodEntry> iterator = periods.values().iterator();
    while (iterator.hasNext()) {
      PeriodEntry period = iterator.next();
      if (period.isAffectedBy(positionInfo)) {
        // Removing through the iterator keeps the HashMap iteration valid, where periods.remove
        // inside the loop could throw ConcurrentModificationException.
        iterator.remove();
        if (!period.prepared) {
          continue;
        }

        boolean isCurrentPeriod = period.uid.equals(currentUid);
        boolean isUnmuting = isStoppedOrError && isCurrentPeriod && period.reported;
        if (isCurrentPeriod) {
          currentUid = null;
        }
        ((AnalyticsSinkImpl) listener).onPeriodRemoved(positionInfo, period.uid);
      }
    }
    // Runs while this object's lock is still held; the nested synchronized maybeUpdatePeriod
    // simply re-enters it.
    onPositionChanged(positionInfo);
  }

  /**
   * Without a media period id a match is the same window index. With one, ad entries must share
   * sequence number, ad group and ad index, and other entries share only the sequence number and
   * match only non-ad ids. If nothing matches, a new entry with a fresh uid is stored and
   * returned.
   */
  public final PeriodEntry getOrCreatePeriod(
      int windowIndex, ChildMediaSource.SourceInfoProvider mediaPeriodId) {
    PeriodEntry match = null;
    long minSequenceNumber = Long.MAX_VALUE;
    for (PeriodEntry period : periods.values()) {
      // This write happens during the scan, so it changes entries even when they end up not
      // matching.
      if (period.windowSequenceNumber == -1L
          && windowIndex == period.windowIndex
          && mediaPeriodId != null) {
        // Assign media period sequence number to existing entry without one if window index matches.
        period.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
      }
      BaseMediaPeriodId thisMediaPeriodId = period.mediaPeriodId;
      boolean matchFound;
      if (mediaPeriodId == null) {
        matchFound = windowIndex == period.windowIndex;
      } else {
        long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
        matchFound =
            thisMediaPeriodId == null
                ? !mediaPeriodId.isAd() && windowSequenceNumber == period.windowSequenceNumber
                : windowSequenceNumber == thisMediaPeriodId.windowSequenceNumber
                    && mediaPeriodId.adGroupIndex == thisMediaPeriodId.adGroupIndex
                    && mediaPeriodId.adIndexInAdGroup == thisMediaPeriodId.adIndexInAdGroup;
      }
      if (matchFound) {
        // Prefer the match with the lowest window sequence number; on equal numbers an ad entry
        // replaces a previous ad match.
        long periodSequenceNumber = period.windowSequenceNumber;
        // A -1 match always wins and drops the minimum to -1. With matches 3, then -1, then 2, the
        // result is the -1 entry, because 2 is neither -1 nor below -1.
        if (periodSequenceNumber == -1L || periodSequenceNumber < minSequenceNumber) {
          match = period;
          minSequenceNumber = periodSequenceNumber;
        } else if (periodSequenceNumber == minSequenceNumber) {
          int sdkValue = nv7.yUlEn2vg80;
          // HashMap order is unspecified, so among tied ad entries the one iterated last is
          // returned.
          if (match.mediaPeriodId != null && thisMediaPeriodId != null) {
            match = period;
          }
        }
      }
    }
    if (match == null) {
      String uid = (String) uidGenerator.get();
      match = new PeriodEntry(uid, windowIndex, mediaPeriodId);
      periods.put(uid, match);
    }
    return match;
  }

  /**
   * Empties the map and clears currentUid, reporting removal only for prepared entries. Unlike the
   * other entry points, it tolerates a null listener.
   */
  public final synchronized void reset(PlayerEventListener.PositionInfo positionInfo) {
    currentUid = null;
    Iterator<PeriodEntry> iterator = periods.values().iterator();
    while (iterator.hasNext()) {
      PeriodEntry period = iterator.next();
      iterator.remove();
      if (period.prepared && listener != null) {
        ((AnalyticsSinkImpl) listener).onPeriodRemoved(positionInfo, period.uid);
      }
    }
  }

  /**
   * Non-static so updateWindowIndex can use the enclosing tracker's window and periodInfo scratch
   * objects.
   */
  public final class PeriodEntry {
    public boolean prepared;
    public boolean reported;
    public final String uid;
    public int windowIndex;
    /**
     * -1 until known; getOrCreatePeriod may fill it in later.
     */
    public long windowSequenceNumber;
    /**
     * Set only for ad ids; stays null for other entries.
     */
    public ChildMediaSource.SourceInfoProvider mediaPeriodId;

    public PeriodEntry(
        String uid, int windowIndex, ChildMediaSource.SourceInfoProvider mediaPeriodId) {
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
      if (mediaPeriodId != null && mediaPeriodId.isAd()) {
        this.mediaPeriodId = mediaPeriodId;
      }
    }

    /**
     * Updates the period's window index and checks whether it is still contained in the timeline.
     *
     * @param oldTimeline The old timeline in which the window index was valid.
     * @param newTimeline The new timeline in which the window index needs to be adjusted.
     * @return Whether this period is still available in the new timeline.
     */
    public final boolean updateWindowIndex(
        com.fentavio.storyly.exoplayer2.common.aNgOu9YURb oldTimeline, com.fentavio.storyly.exoplayer2.common.aNgOu9YURb newTimeline) {
      int newWindowIndex = windowIndex;
      // An index inside the old timeline is remapped through the first period of its window, from
      // ggQaKJjX11 to SQEZVcVZHo, that the new timeline's vZAIUmffYj finds. That period's
      // AIUCEZprXH becomes the new index. An index past the old timeline is kept only if the new
      // timeline covers it.
      if (newWindowIndex < oldTimeline.YbxzrqQE3y()) {
        oldTimeline.k1Spc8fWJz(newWindowIndex, window);
        newWindowIndex = -1;
        for (int periodIndex = window.ggQaKJjX11; periodIndex <= window.SQEZVcVZHo; periodIndex++) {
          int newPeriodIndex = newTimeline.vZAIUmffYj(oldTimeline.vLskkcEOI2(periodIndex));
          if (newPeriodIndex != -1) {
            newWindowIndex = newTimeline.u8DNSCV9wE(newPeriodIndex, periodInfo, false).AIUCEZprXH;
            break;
          }
        }
      } else if (newWindowIndex >= newTimeline.YbxzrqQE3y()) {
        newWindowIndex = -1;
      }
      windowIndex = newWindowIndex;
      // -1 is stored before returning false, so a dropped entry keeps that index.
      if (newWindowIndex == -1) {
        return false;
      }
      BaseMediaPeriodId thisMediaPeriodId = mediaPeriodId;
      if (thisMediaPeriodId == null) {
        return true;
      }
      // Ad entries also need their own period uid to be found in the new timeline.
      return newTimeline.vZAIUmffYj(thisMediaPeriodId.periodUid) != -1;
    }

    /**
     * Tells whether the position has moved past this entry. Entries without a sequence number
     * never count. Without a media period id, any other window index counts. Otherwise a later
     * sequence number counts, and ad entries also count for a later period index, a later ad, or
     * content past their group.
     */
    public final boolean isAffectedBy(PlayerEventListener.PositionInfo positionInfo) {
      if (windowSequenceNumber == -1L) {
        return false;
      }
      if (positionInfo.mediaPeriodId == null) {
        return windowIndex != positionInfo.windowIndex;
      }
      if (positionInfo.mediaPeriodId.windowSequenceNumber > windowSequenceNumber) {
        return true;
      }
      if (mediaPeriodId == null) {
        return false;
      }
      int newFirstPeriodIndex =
          positionInfo.timeline.vZAIUmffYj(positionInfo.mediaPeriodId.periodUid);
      int thisFirstPeriodIndex = positionInfo.timeline.vZAIUmffYj(mediaPeriodId.periodUid);
      if (positionInfo.mediaPeriodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber
          || newFirstPeriodIndex < thisFirstPeriodIndex) {
        return false;
      }
      if (newFirstPeriodIndex > thisFirstPeriodIndex) {
        return true;
      }
      // Same period index but check if we moved to another ad.
      if (positionInfo.mediaPeriodId.isAd()) {
        // Example for an entry in group 2, ad 1: position group 3 gives true, group 2 ad 2 gives
        // true, group 2 ad 0 gives false.
        if (positionInfo.mediaPeriodId.adGroupIndex > mediaPeriodId.adGroupIndex) {
          return true;
        }
        if (positionInfo.mediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex) {
          return positionInfo.mediaPeriodId.adIndexInAdGroup > mediaPeriodId.adIndexInAdGroup;
        }
        return false;
      }
      int nextAdGroupIndex = positionInfo.mediaPeriodId.nextAdGroupIndex;
      // A nextAdGroupIndex of -1 also counts as moved past.
      return nextAdGroupIndex == -1 || nextAdGroupIndex > mediaPeriodId.adGroupIndex;
    }
  }
}
