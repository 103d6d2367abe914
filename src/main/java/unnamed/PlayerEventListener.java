/*
 * Declares the callbacks a player sends to a listener, along with two value types passed through
 * some of them. Most callbacks take no arguments and only signal that an event happened. A few
 * carry data: a PositionInfo snapshot, a PathSnapshot, a TrackGroupState, playback parameters,
 * tracks or a PlaybackException. PositionInfo holds ten position fields and compares by value.
 * TrackGroupState copies, for each key of a BooleanSparseSet, the PositionInfo found under that
 * key in a given map.
 */
package unnamed;

import android.util.SparseArray;

import com.fentavio.storyly.exoplayer2.common.PlaybackException;

import java.util.Arrays;

public interface PlayerEventListener {
   /**
    * Immutable snapshot; two instances are equal only when all ten fields match.
    */
   final class PositionInfo {
      public final long id;
      public final com.fentavio.storyly.exoplayer2.common.aNgOu9YURb window;
      public final int windowIndex;
      public final ChildMediaSource.SourceInfoProvider mediaPeriodId;
      public final long positionMs;
      public final com.fentavio.storyly.exoplayer2.common.aNgOu9YURb nextWindow;
      public final int periodIndex;
      public final ChildMediaSource.SourceInfoProvider nextMediaPeriodId;
      public final long contentPositionMs;
      public final long adPositionMs;

      /**
       * Parameters map in order: i to windowIndex, j to positionMs, i2 to periodIndex, j2 to
       * contentPositionMs and j3 to adPositionMs; swapping two of the same type still compiles, so
       * callers must keep this order.
       */
      public PositionInfo(long id, com.fentavio.storyly.exoplayer2.common.aNgOu9YURb window, int i, ChildMediaSource.SourceInfoProvider sourceInfoProvider, long j,
                          com.fentavio.storyly.exoplayer2.common.aNgOu9YURb nextWindow, int i2, ChildMediaSource.SourceInfoProvider sourceInfoProvider2, long j2, long j3) {
         this.id = id;
         this.window = window;
         this.windowIndex = i;
         this.mediaPeriodId = sourceInfoProvider;
         this.positionMs = j;
         this.nextWindow = nextWindow;
         this.periodIndex = i2;
         this.nextMediaPeriodId = sourceInfoProvider2;
         this.contentPositionMs = j2;
         this.adPositionMs = j3;
      }

      @Override
      public final boolean equals(Object obj) {
         if (this == obj) {
            return true;
         }
         // The exact class check rejects null and any other type before the cast below.
         if (obj == null || getClass() != obj.getClass()) {
            return false;
         }
         PositionInfo positionInfo = (PositionInfo) obj;
         // The six primitive fields are compared with == first, and the four object fields go
         // through T2fivTtZDu.RWCR8ajbLh only when all of those match.
         return this.id == positionInfo.id && this.windowIndex == positionInfo.windowIndex && this.positionMs == positionInfo.positionMs
                 && this.periodIndex == positionInfo.periodIndex && this.contentPositionMs == positionInfo.contentPositionMs && this.adPositionMs == positionInfo.adPositionMs
                 && T2fivTtZDu.RWCR8ajbLh(this.window, positionInfo.window) && T2fivTtZDu.RWCR8ajbLh(this.mediaPeriodId, positionInfo.mediaPeriodId)
                 && T2fivTtZDu.RWCR8ajbLh(this.nextWindow, positionInfo.nextWindow) && T2fivTtZDu.RWCR8ajbLh(this.nextMediaPeriodId, positionInfo.nextMediaPeriodId);
      }

      @Override
      public final int hashCode() {
         // Hashes the same ten fields that equals compares, so equal snapshots always give equal
         // hash codes; the primitives are boxed to fit the Object array.
         return Arrays.hashCode(new Object[]{Long.valueOf(this.id), this.window, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.positionMs), this.nextWindow,
            Integer.valueOf(this.periodIndex), this.nextMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.adPositionMs)});
      }
   }

   /**
    * Pairs a BooleanSparseSet with the PositionInfo stored under each of its keys.
    */
   final class TrackGroupState {
      public final BooleanSparseSet values;
      public final SparseArray<PositionInfo> positionInfos;

      public TrackGroupState(BooleanSparseSet availableMap, SparseArray<PositionInfo> itemMap) {
         this.values = availableMap;
         int size = availableMap.size();
         // Sized to the number of keys, since exactly one entry is added for each key.
         SparseArray<PositionInfo> positionInfoMap = new SparseArray<>(size);
         for(int t = 0; t < availableMap.size(); t++) {
            int key = availableMap.keyAt(t);
            PositionInfo positionInfo = itemMap.get(key);
            // Fails fast with a NullPointerException when itemMap has no entry for a key in the
            // set, instead of storing null.
            positionInfo.getClass();
            // append adds at the end when the key is larger than every key already present, and
            // otherwise inserts the key in sorted position.
            positionInfoMap.append(key, positionInfo);
         }
         this.positionInfos = positionInfoMap;
      }

      /**
       * Reads only the inner values of the stored set for flag; positionInfos is not consulted.
       */
      public final boolean hasRendererTracks(int flag) {
         return this.values.values.get(flag);
      }
   }

   void onPlayerStateChanged();

   void onIsLoadingUpdated();

   void onPlaybackStateUpdated();

   /**
    * None of these methods has a default body, so every implementation must define each one,
    * including the deprecated callbacks.
    */
   @Deprecated
   void onSeekStartedLegacy();

   void onSeekBackComplete();

   void onSeekForwardComplete();

   void onMediaStartChanged();

   @Deprecated
   void onPlayWhenReadyChangedLegacy();

   void onNewPlaybackStarted();

   void onNewPlaybackEnded();

   void onPlaybackParametersChanged(rz7 playbackParameters);

   void onPlaybackSuppressionChanged();

   void onMetadataUpdated();

   @Deprecated
   void onAudioSessionLegacy();

   void onAudioAttributesChanged();

   void onVolumeChanged();

   void onSkipSilenceChanged();

   @Deprecated
   void onSeekProcessed();

   void onPositionSnapshotUpdated(PathSnapshot callback);

   @Deprecated
   void onTracksInfoLegacy();

   void onTracksChanged(ci0 tracks);

   void onTrackGroupsSelected(com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU source, TrackGroupState callback);

   void onMediaItemTransition();

   void onIsPlayingChanged();

   void onSessionCreated();

   void onSessionReleased();

   void onAvailableCommandsUpdated();

   @Deprecated
   void onPlaybackErrorLegacy();

   /**
    * Receives the PositionInfo snapshot for the discontinuity together with a PathSnapshot.
    */
   void onPositionDiscontinuityWithInfo(PositionInfo positionInfo, PathSnapshot snapshot);

   @Deprecated
   void onRendererStateLegacy();

   @Deprecated
   void onStaticMetadataLegacy();

   void onDeviceVolumeChanged();

   @Deprecated
   void onTimelineLegacy();

   void onTimelineUpdated();

   @Deprecated
   void onTracksChangedLegacy();

   /**
    * The only callback that carries the player's PlaybackException.
    */
   void onPlayerErrorChanged(PlaybackException playbackException);

   void onMediaSourceUpdated();

   void onLoadingStarted();

   void onLoadCompleted();

   void onLoadingFinished();

   void onMediaMetadataUpdated();

   @Deprecated
   void onSeekStateLegacy();

   void onPlaybackCompleted();

   @Deprecated
   void onVolumeChangedLegacy();

   void onSeekCompleted();

   void onRendererReady();

   void onRendererDisabled();

   void onRendererStarted();

   void onRendererStopped();

   void onPositionUpdatedWithIndex(PositionInfo positionInfo, int i, long j);

   @Deprecated
   void onPositionChangedLegacy();

   void onPlaylistMetadataUpdated();

   void onVideoSizeUpdated();

   void onSurfaceSizeChanged();

   void onRenderedFirstFrame();

   void onPlaybackParametersUpdated();

   void onRepeatModeUpdated();

   void onShuffleModeUpdated();

   void onSeekToNextWindow();

   void onSeekToPreviousWindow();

   void onSeekToDefaultPosition();

   @Deprecated
   void onPlayerStateChangedLegacy();

   @Deprecated
   void onRepeatModeChangedLegacy();

   void onRepeatStateUpdated();

   void onPositionDiscontinuity(int i);

   @Deprecated
   void onTimelineChangedLegacy();

   void onCuesUpdated();

   void onCommandsUpdated();

   void onSeekBackIncrementChanged();

   void onSeekForwardIncrementChanged();

   void onMaxSeekToPreviousPositionChanged();

   void onPlayerUpdated();
}
