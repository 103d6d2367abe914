/*
 * Holds an immutable description of ad groups: each AdGroup stores a start time and, per ad, a
 * state code, a URI and a duration, while the outer object keeps the groups plus resume and
 * content positions. Groups removed from the front are counted but not stored, so getAdGroup
 * offsets indices by removedAdGroupCount and returns a shared empty group for removed slots.
 * equals and hashCode cover every field, comparing arrays element by element, so two separately
 * built states with the same contents are interchangeable as map keys. toString renders each ad's
 * state code as one character.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

/** Playback state of ad groups and their ads. */
public final class AdPlaybackState implements com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {

  /**
   * One group of ads sharing a start time. The arrays states, uris and durationsUs are parallel
   * and are indexed by the ad's position within the group.
   */
  public static final class AdGroup implements com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {

    /**
     * Formats an int in radix 36: 35 gives "z" and 36 gives "10", and negative values keep a
     * leading minus sign.
     */
    public static String toBase36String(int length) {
      String string = Integer.toString(length, 36);
      return string;
    }
    public static final MultiModeHandler defaultPool = new MultiModeHandler(4);
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;
    public final int count;
    public final long[] durationsUs;
    public final Uri[] uris;
    /** The time of the ad group, in microseconds. */
    public final long timeUs;

    /** The states of each ad in the ad group. */
    public final int[] states;

    /**
     * Only states and uris are required to have equal length, and count is stored as given.
     * toString reads durationsUs at every state index, so durationsUs needs at least as many
     * entries as states. The arrays are stored as passed, not copied.
     */
    public AdGroup(long j, int adGroupCount, int[] adGroupStates, Uri[] uris, long[] adGroupDurations, long contentResumeOffsetUs, boolean isServerSideInserted) {
      Internal.checkArgument(adGroupStates.length == uris.length);
      this.timeUs = j;
      this.count = adGroupCount;
      this.states = adGroupStates;
      this.uris = uris;
      this.durationsUs = adGroupDurations;
      this.contentResumeOffsetUs = contentResumeOffsetUs;
      this.isServerSideInserted = isServerSideInserted;
    }

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
        if (other != null) {
          Class cls = other.getClass();
          if (AdPlaybackState.AdGroup.class == cls) {
            AdGroup adGroup = (AdGroup) other;
            return timeUs == adGroup.timeUs && count == adGroup.count && Arrays.equals(uris, adGroup.uris) && Arrays.equals(states, adGroup.states) && Arrays.equals(durationsUs, adGroup.durationsUs) && contentResumeOffsetUs == adGroup.contentResumeOffsetUs && isServerSideInserted == adGroup.isServerSideInserted;
          }
          return false;
        }
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Combines the fields in the same order as equals. Each long is folded by XOR of its high
      // and low 32 bits.
      int i = count * 31;
      long j = timeUs;
      int hashCode = ((((((((i + ((int) (j ^ (j >>> 32)))) * 31) + Arrays.hashCode(uris)) * 31) + Arrays.hashCode(states)) * 31) + Arrays.hashCode(durationsUs)) * 31) + ((int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32)));
      return (hashCode * 31) + (isServerSideInserted ? 1 : 0);
    }

    /**
     * Scans forward from the ad after lastPlayedAdIndex and stops at the first state 0 or 1, or at
     * states.length if there is none. Pass -1 to start at the first ad. Example: with states {2,
     * 3, 0} and -1, it skips index 0 and index 1 and returns 2. For a server-side inserted group
     * the loop exits at once and returns lastPlayedAdIndex + 1.
     */
    public final int getNextAdIndexToPlay(int lastPlayedAdIndex) {
      int i = lastPlayedAdIndex + 1;
      while (true) {
        int[] iArr = this.states;
        if (i >= iArr.length || this.isServerSideInserted) {
          break;
        }
        int i2 = iArr[i];
        if (i2 == 0 || i2 == 1) {
          break;
        }
        i++;
      }
      return i;
    }
  }

  /**
   * Shared instance with no stored groups and no removed groups, so its adGroupCount is 0.
   */
  public static final AdPlaybackState NONE = new AdPlaybackState(new AdGroup[0], 0L, -9223372036854775807L, 0);
  public static final SwitchCallback pool = new SwitchCallback(5);
  /**
   * Group with time 0 and no ads, returned by getAdGroup for every index below
   * removedAdGroupCount.
   */
  public static final AdGroup emptyAdGroup = new AdGroup(0, 0, new int[0], new Uri[0], new long[0], 0L, false);
  public final int adGroupCount;
  public final AdGroup[] adGroups;

  public final long adResumePositionUs;
  public final Object adsId = null;
  public final long contentDurationUs;
  public final int removedAdGroupCount;

  public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
    this.adResumePositionUs = adResumePositionUs;
    this.contentDurationUs = contentDurationUs;
    // Counts removed groups as well. For example, 3 stored groups with 2 removed give adGroupCount
    // 5, and stored group 0 is reached through index 2.
    this.adGroupCount = adGroups.length + removedAdGroupCount;
    this.adGroups = adGroups;
    this.removedAdGroupCount = removedAdGroupCount;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        Class cls = other.getClass();
        if (AdPlaybackState.class == cls) {
          AdPlaybackState adPlaybackState = (AdPlaybackState) other;
          return Util.areEqual(adsId, adPlaybackState.adsId) && adGroupCount == adPlaybackState.adGroupCount && adResumePositionUs == adPlaybackState.adResumePositionUs && contentDurationUs == adPlaybackState.contentDurationUs && removedAdGroupCount == adPlaybackState.removedAdGroupCount && Arrays.equals(adGroups, adPlaybackState.adGroups);
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i = adGroupCount * 31;
    Object obj = adsId;
    // The long positions are cast to int, keeping only their low 32 bits. Equal objects still hash
    // equally because equals compares the full values.
    return ((((((((i + (obj == null ? 0 : obj.hashCode())) * 31) + ((int) adResumePositionUs)) * 31) + ((int) contentDurationUs)) * 31) + removedAdGroupCount) * 31) + Arrays.hashCode(adGroups);
  }

  @Override
  public final String toString() {
    // Produces output such as AdPlaybackState(adsId=null, adResumePositionUs=0,
    // adGroups=[adGroup(timeUs=0, ads=[ad(state=_, durationUs=5)])]).
    StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=");
    sb.append(this.adsId);
    sb.append(", adResumePositionUs=");
    sb.append(this.adResumePositionUs);
    sb.append(", adGroups=[");
    int i = 0;
    while (i < this.adGroups.length) {
      sb.append("adGroup(timeUs=");
      sb.append(this.adGroups[i].timeUs);
      sb.append(", ads=[");
      for (int i2 = 0; i2 < this.adGroups[i].states.length; i2++) {
        sb.append("ad(state=");
        int i3 = this.adGroups[i].states[i2];
        // Codes 0 to 4 print as '_', 'R', 'S', 'P' and '!', and any other value prints '?'.
        if (i3 == 0) {
          sb.append('_');
        } else if (i3 != 1) {
          if (i3 != 2) {
            if (i3 != 3) {
              if (i3 != 4) {
                sb.append('?');
              } else {
                sb.append('!');
              }
            } else {
              sb.append('P');
            }
          } else {
            sb.append('S');
          }
        } else {
          sb.append('R');
        }
        sb.append(", durationUs=");
        sb.append(this.adGroups[i].durationsUs[i2]);
        sb.append(')');
        if (i2 < this.adGroups[i].states.length - 1) {
          sb.append(", ");
        }
      }
      sb.append("])");
      if (i < this.adGroups.length - 1) {
        sb.append(", ");
      }
      i++;
    }
    sb.append("])");
    return sb.toString();
  }

  /**
   * Indices below removedAdGroupCount yield emptyAdGroup, and later ones are shifted down. With 2
   * removed, index 1 returns emptyAdGroup and index 3 returns adGroups[1].
   */
  public final AdGroup getAdGroup(int i) {
    int i2 = this.removedAdGroupCount;
    return i < i2 ? emptyAdGroup : this.adGroups[i - i2];
  }
}
