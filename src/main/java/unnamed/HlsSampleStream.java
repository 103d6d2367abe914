/*
 * Reads samples for one HLS track from a shared HlsSampleQueues, which it must first bind to with
 * initWithTrack. readState drives every method: -1 means not yet bound, -2 means mapping failed,
 * -3 means the track has no queue but is listed in unmappedTrackGroups, and 0 or more is the
 * claimed queue's index. Before touching a queue, reads trim stale media chunks and report
 * downstream format changes.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

public final class HlsSampleStream implements SampleStream {
  public final HlsSampleQueues sampleQueues;
  /**
   * Index into the track group array and into trackToSampleQueue.
   */
  public final int trackIndex;
  public int readState;

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
    int i2 = this.readState;
    // With no queue to read, the buffer gets flag 4 and -4 is returned.
    if (i2 == -3) {
      decoderInputBuffer.addFlag(4);
      return -4;
    } else if (((i2 == -1 || i2 == -3 || i2 == -2) ? null : 1) == null || this.sampleQueues.isPendingReset()) {
      return -3;
    } else {
      HlsSampleQueues hlsSampleQueues = this.sampleQueues;
      // i3 counts leading chunks whose sourceId matches no claimed queue's hRswiB6Npj() value,
      // never reaching the last chunk, and removeRange(0, i3) gets that count; e.g. ids 7, 8, 9
      // with only 8 matching stop i3 at 1.
      if (!hlsSampleQueues.mediaChunks.isEmpty()) {
        int i3 = 0;
        while (i3 < hlsSampleQueues.mediaChunks.size() - 1) {
          int i4 = hlsSampleQueues.mediaChunks.get(i3).sourceId;
          boolean z = true;
          int i5 = 0;
          while (true) {
            int length = hlsSampleQueues.queues.length;
            if (i5 >= length) {
              break;
            } else if (hlsSampleQueues.claimedTracks[i5] && hlsSampleQueues.queues[i5].hRswiB6Npj() == i4) {
              z = false;
              break;
            } else {
              i5++;
            }
          }
          if (!z) {
            break;
          }
          i3++;
        }
        AllocatorConstants.removeRange(0, i3, hlsSampleQueues.mediaChunks);
        Chunk chunk = hlsSampleQueues.mediaChunks.get(0);
        Format format = chunk.trackFormat;
        // The head chunk's format is announced only when it differs from downstreamFormat, which
        // then remembers it.
        if (!format.equals(hlsSampleQueues.downstreamFormat)) {
          hlsSampleQueues.eventDispatcher.downstreamFormatChanged(hlsSampleQueues.trackType, format, chunk.trackSelectionReason, chunk.trackSelectionData, chunk.startTimeUs);
        }
        hlsSampleQueues.downstreamFormat = format;
      }
      // Until the head chunk is loaded, nothing is read.
      if (!hlsSampleQueues.mediaChunks.isEmpty() && !hlsSampleQueues.mediaChunks.get(0).isLoaded) {
        return -3;
      }
      int i6 = this.readState;
      SampleQueue[] sampleQueueArr = this.sampleQueues.queues;
      int read = sampleQueueArr[i6].read(formatHolder, decoderInputBuffer, i, hlsSampleQueues.loadingFinished);
      // Only a -5 result, after which formatHolder carries a format, needs more work; other
      // results are returned as they are.
      if (read != -5) {
        return read;
      }
      Format format2 = (Format) formatHolder.format;
      // getClass() throws a NullPointerException if no format was set.
      format2.getClass();
      // For the primary queue, the format is merged with the format of the chunk that produced the
      // next sample to read.
      if (this.readState == this.sampleQueues.primarySampleQueueIndex) {
        SampleQueue sampleQueue = this.sampleQueues.queues[this.readState];
        int readSourceId;
        // Positions are read under the queue's lock; at the end of the written samples the
        // upstream source id is used instead.
        synchronized (sampleQueue) {
          int relativeIndex = sampleQueue.getRelativeIndex(sampleQueue.readPosition);
          readSourceId = sampleQueue.readPosition != sampleQueue.length
              ? sampleQueue.sourceIds[relativeIndex]
              : sampleQueue.upstreamSourceId;
        }
        int i7 = 0;
        while (i7 < this.sampleQueues.mediaChunks.size() && this.sampleQueues.mediaChunks.get(i7).sourceId != readSourceId) {
          i7++;
        }
        Format format;
        // If no chunk has that source id, upstreamFormat is used and must be non-null.
        if (i7 < this.sampleQueues.mediaChunks.size()) {
          format = this.sampleQueues.mediaChunks.get(i7).trackFormat;
        } else {
          Format format3 = this.sampleQueues.upstreamFormat;
          format3.getClass();
          format = format3;
        }
        format2 = format2.withManifestFormatInfo(format);
      }
      formatHolder.format = format2;
      return -5;
    }
  }

  @Override
  public void maybeThrowError() throws IOException {
    int i = this.readState;
    HlsSampleQueues hlsSampleQueues = this.sampleQueues;
    // Queue errors are raised first; otherwise the mapping failure is thrown with the gdEqxjFvvW
    // value of the track group's first format.
    if (i == -2) {
      hlsSampleQueues.throwIfError();
      int i2 = this.trackIndex;
      throw new SampleQueueMappingException(hlsSampleQueues.trackGroupArray.trackGroups[i2].formats[0].gdEqxjFvvW);
    } else if (i == -1) {
      hlsSampleQueues.maybeThrowError();
    } else if (i != -3) {
      hlsSampleQueues.maybeThrowError();
      this.sampleQueues.queues[this.readState].maybeThrowError();
    }
  }

  @Override
  public int skipData(long j) {
    int i = this.readState;
    // Same guard as readData; nothing is skipped.
    if (((i == -1 || i == -3 || i == -2) ? null : 1) == null || this.sampleQueues.isPendingReset()) {
      return 0;
    }
    HlsSampleQueues hlsSampleQueues = this.sampleQueues;
    SampleQueue sampleQueue = hlsSampleQueues.queues[i];
    int skip = sampleQueue.getSkipCount(j, hlsSampleQueues.loadingFinished);
    HlsMediaChunk hlsMediaChunk = (HlsMediaChunk) CoroutineLauncher.getLast(this.sampleQueues.mediaChunks);
    // While the last chunk is still loading, skips stop at its first sample for this queue; e.g.
    // first sample 120, absoluteFirstIndex 100 and readPosition 15 allow at most 5.
    if (hlsMediaChunk != null && !hlsMediaChunk.isLoaded) {
      skip = Math.min(skip, hlsMediaChunk.getFirstSampleIndex(i) - (sampleQueue.absoluteFirstIndex + sampleQueue.readPosition));
    }
    sampleQueue.skip(skip);
    return skip;
  }

  public final void initWithTrack() {
    // Binding happens once: the state must still be -1.
    Assertions.checkState(this.readState == -1);
    HlsSampleQueues hlsSampleQueues = this.sampleQueues;
    int i = this.trackIndex;
    hlsSampleQueues.throwIfError();
    hlsSampleQueues.trackToSampleQueue.getClass();
    // A mapped queue is claimed for this stream, but an already claimed queue gives -2; an
    // unmapped track gives -3 only if its group is in unmappedTrackGroups, else -2.
    int i2 = hlsSampleQueues.trackToSampleQueue[i];
    int i3 = -3;
    if (i2 != -1) {
      boolean[] zArr = hlsSampleQueues.claimedTracks;
      if (!zArr[i2]) {
        zArr[i2] = true;
        i3 = i2;
      } else {
        i3 = -2;
      }
    } else if (!hlsSampleQueues.unmappedTrackGroups.contains(hlsSampleQueues.trackGroupArray.trackGroups[i])) {
      i3 = -2;
    }
    this.readState = i3;
  }

  @Override
  public boolean isReady() {
    int i = this.readState;
    // State -3 is always ready; a claimed queue is ready when no reset is pending and the queue
    // reports ready.
    if (i == -3 || ((i != -1 && i != -3 && i != -2) && !this.sampleQueues.isPendingReset() && this.sampleQueues.queues[this.readState].isReady(this.sampleQueues.loadingFinished))) {
      return true;
    }
    return false;
  }

  public HlsSampleStream(HlsSampleQueues hlsSampleQueues, int i) {
    this.sampleQueues = hlsSampleQueues;
    this.trackIndex = i;
    this.readState = -1;
  }
}
