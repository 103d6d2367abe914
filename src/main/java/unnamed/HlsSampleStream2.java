/*
 * Reads one track group's samples through an HlsSampleWrapper after bindSampleQueue maps the group
 * to one of its sample queues. sampleQueueIndex holds that queue's index or a negative state code,
 * and the read, skip, readiness and error methods all branch on it first. readData trims chunks no
 * mapped queue still reads from and reports a changed head-chunk format before reading; skipData
 * caps skips at the last chunk's sample offset. Chunk list, mapped flags and queue read indices
 * are changed in place.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.Format;
import com.fentavio.storyly.exoplayer2.core.drm.DrmSession;
import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;
import com.fentavio.storyly.exoplayer2.hls.SampleQueueMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A sample stream that reads the data of one track group from a {@link HlsSampleWrapper}.
 */
public final class HlsSampleStream2 implements SampleStream2 {

  public final HlsSampleWrapper wrapper;
  public final int trackGroupIndex;

  // -1: not bound yet, -2: no sample queue could be mapped, -3: optional track group without a sample queue
  public int sampleQueueIndex;

  public HlsSampleStream2(HlsSampleWrapper wrapper, int groupIndex) {
    this.wrapper = wrapper;
    this.trackGroupIndex = groupIndex;
    // Starts unbound, so readData returns -3, isReady false and skipData 0 until bindSampleQueue
    // runs.
    sampleQueueIndex = -1;
  }

  public final void bindSampleQueue() {
    // Binding happens once: a second call fails this check since the index is no longer -1.
    Logger3.checkArgument(this.sampleQueueIndex == -1);
    HlsSampleWrapper wrapper = this.wrapper;
    wrapper.assertPrepared();
    Objects.requireNonNull(wrapper.trackGroupToSampleQueueIndex);
    int[] trackGroupToSampleQueueIndex = wrapper.trackGroupToSampleQueueIndex;
    int index = trackGroupToSampleQueueIndex[trackGroupIndex];
    // -1 in the map means no queue for the group: optional groups get -3, others -2, which
    // maybeThrowError reports as a mapping exception.
    if (index == -1) {
      if (wrapper.optionalTrackGroups.contains(wrapper.trackGroups.get(trackGroupIndex))) {
        index = -3;
      } else {
        index = -2;
      }
    } else {
      boolean[] sampleQueueMapped = wrapper.sampleQueueMapped;
      // Each queue is claimed by one stream only; if the flag is already set, this stream gets -2
      // too.
      if (!sampleQueueMapped[index]) {
        sampleQueueMapped[index] = true;
      } else {
        index = -2;
      }
    }
    sampleQueueIndex = index;
  }

  @Override
  public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
      int readFlags) {
    int queueIndex = sampleQueueIndex;
    int result = -3;
    // The -3 case sets flag 4 on the buffer and returns -4 without touching any queue.
    if (queueIndex == -3) {
      buffer.addFlags(4);
      return -4;
    }
    if ((queueIndex != -1) && (queueIndex != -3) && (queueIndex != -2)) {
      HlsSampleWrapper wrapper = this.wrapper;
      if (wrapper.isPendingReset()) {
        return result;
      }
      ArrayList<HlsMediaChunk> mediaChunks = wrapper.mediaChunks;
      if (!mediaChunks.isEmpty()) {
        // Find the first chunk that an enabled sample queue is still reading from.
        int discardToIndex = 0;
        chunks:
        while (discardToIndex < mediaChunks.size() - 1) {
          int mediaSequence = mediaChunks.get(discardToIndex).mediaSequence;
          int length = wrapper.sampleQueues.length;
          for (int j = 0; j < length; j++) {
            // Only mapped queues count; the first whose next source id equals this chunk's media
            // sequence keeps this chunk and all later ones.
            if (wrapper.sampleQueueMapped[j] && wrapper.sampleQueues[j].peekSourceId() == mediaSequence) {
              break chunks;
            }
          }
          discardToIndex++;
        }
        // Reading this field initializes MediaUtil.
        int sdkInt = MediaUtil.SDK_INT;
        if (discardToIndex > mediaChunks.size() || discardToIndex < 0) {
          throw new IllegalArgumentException();
        }
        if (discardToIndex != 0) {
          mediaChunks.subList(0, discardToIndex).clear();
        }
        MediaChunkBase mediaChunk = mediaChunks.get(0);
        Format format = mediaChunk.format;
        // A format event fires only when the head chunk's format differs from the one last
        // reported; storing it below keeps repeat calls quiet.
        if (!format.equals(wrapper.downstreamFormat)) {
          MediaSourceEvents.EventDispatcher eventDispatcher = wrapper.eventDispatcher;
          int trackType = wrapper.trackType;
          int trackSelectionReason = mediaChunk.trackSelectionReason;
          Object trackData = mediaChunk.trackData;
          long startTimeUs = mediaChunk.startTimeUs;
          eventDispatcher.downstreamFormatChanged(new MediaLoadInfo(1, trackType, format, trackSelectionReason,
                  trackData, eventDispatcher.adjustMediaTime(startTimeUs), -9223372036854775807L));
        }
        wrapper.downstreamFormat = format;
      }

      if (!mediaChunks.isEmpty() && !mediaChunks.get(0).isLastChunk) {
        return -3;
      }
      result = wrapper.sampleQueues[queueIndex].readData(formatHolder, buffer, readFlags, wrapper.loadingFinished);
      // On -5 the format the queue put in formatHolder is read back; for the primary queue it is
      // merged with manifest format info before being stored.
      if (result == -5) {
        Format format = (Format) formatHolder.format;
        Objects.requireNonNull(format);
        if (queueIndex == wrapper.primarySampleQueueIndex) {
          HlsSampleQueue sampleQueue = wrapper.sampleQueues[queueIndex];
          int chunkUid;
          // Locking makes the read and write indices a consistent pair: the id is the source id at
          // the read position, or the upstream id when nothing is unread.
          synchronized (sampleQueue) {
            int relativeReadIndex = sampleQueue.getRelativeIndex(sampleQueue.readIndex);
            chunkUid = sampleQueue.readIndex != sampleQueue.writeIndex
                    ? sampleQueue.sourceIds[relativeReadIndex] : sampleQueue.upstreamSourceId;
          }
          int mediaChunkIndex = 0;
          while (mediaChunkIndex < mediaChunks.size() && mediaChunks.get(mediaChunkIndex).mediaSequence != chunkUid) {
            mediaChunkIndex++;
          }
          Format manifestFormat;
          if (mediaChunkIndex < mediaChunks.size()) {
            manifestFormat = mediaChunks.get(mediaChunkIndex).format;
          } else {
            manifestFormat = wrapper.placeholderFormat;
            Objects.requireNonNull(manifestFormat);
          }
          format = format.withManifestFormatInfo(manifestFormat);
        }
        formatHolder.format = format;
      }
      return result;
    }
    return -3;
  }

  @Override
  public final boolean isReady() {
    // -3 is always ready, -1 and -2 never; a real index needs no pending reset and a ready queue.
    return (sampleQueueIndex == -3) || ((sampleQueueIndex != -1)
            && (sampleQueueIndex != -2) && !wrapper.isPendingReset() &&
            wrapper.sampleQueues[this.sampleQueueIndex].isReady(wrapper.loadingFinished));
  }

  @Override
  public final void maybeThrowError() throws IOException {
    if (sampleQueueIndex == -2) {
      wrapper.assertPrepared();
      String mimeType = wrapper.trackGroups.get(trackGroupIndex).formats[0].gdEqxjFvvW;
      throw new SampleQueueMappingException(mimeType);
    }
    // A real index also throws its queue's DRM session error when the session state is 1; -3
    // throws nothing.
    if (sampleQueueIndex == -1) {
      wrapper.maybeThrowError();
    } else if (sampleQueueIndex != -3) {
      wrapper.maybeThrowError();
      HlsSampleQueue sampleQueue = wrapper.sampleQueues[sampleQueueIndex];
      DrmSession drmSession = sampleQueue.currentDrmSession;
      if (drmSession != null && drmSession.getState() == 1) {
        DrmSession.DrmSessionException error = sampleQueue.currentDrmSession.getError();
        Objects.requireNonNull(error);
        throw error;
      }
    }
  }

  @Override
  public final int skipData(long positionUs) {
    if (sampleQueueIndex == -1
            || sampleQueueIndex == -3
            || sampleQueueIndex == -2
        || wrapper.isPendingReset()) {
      return 0;
    }
    int queueIndex = sampleQueueIndex;
    HlsSampleQueue sampleQueue = wrapper.sampleQueues[queueIndex];
    int skipCount = sampleQueue.skipTo(positionUs, wrapper.loadingFinished);
    HlsMediaChunk lastMediaChunk = (HlsMediaChunk) CoroutineLauncher.getLast(wrapper.mediaChunks);
    // While the last chunk is not marked last, the skip stops at that chunk's sample offset:
    // absolute read index 10, offset 14 and 20 skippable samples give 4.
    if (lastMediaChunk != null && !lastMediaChunk.isLastChunk) {
      int readIndex = sampleQueue.firstIndex + sampleQueue.readIndex;
      int maxSkipCount = lastMediaChunk.getSampleOffset(queueIndex) - readIndex;
      skipCount = Math.min(skipCount, maxSkipCount);
    }
    synchronized (sampleQueue) {
      Logger3.checkArgument(skipCount >= 0 && sampleQueue.readIndex + skipCount <= sampleQueue.writeIndex);
      sampleQueue.readIndex += skipCount;
    }
    return skipCount;
  }

}
