/*
 * Holds the fields of a FLAC STREAMINFO block, either parsed bit by bit from a byte array or
 * passed in directly along with a seek table and metadata. Both constructors derive the
 * sample-rate and sample-size codes through the static lookup methods. getDurationUs turns the
 * sample count into microseconds, and createFormat builds an audio format from the caller's stream
 * marker and info block plus merged metadata.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.Format;
import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.util.Arrays;
import java.util.Collections;

/**
 * FLAC StreamInfo metadata.
 */
public final class FlacStreamInfo {

  public final int minBlockSize;
  public final int maxBlockSize;
  public final int minFrameSize;
  public final int maxFrameSize;
  public final int sampleRate;
  public final int sampleRateCode;
  public final int channelCount;
  public final int bitsPerSample;
  public final int sampleSizeCode;
  public final long totalSamples;
  public final SeekTable seekTable;
  public final Metadata metadata;

  /**
   * Parses a STREAMINFO metadata block.
   *
   * @param data The data array.
   * @param offset The offset of the data array pointing to first byte of the STREAMINFO metadata
   *     block.
   */
  public FlacStreamInfo(byte[] data, int offset) {
    // The reader starts at byte 0 and skips offset * 8 bits, so fields are read from offset in
    // block order with widths 16, 16, 24, 24, 20, 3, 5 and 36 bits.
    BitReader2 bitReader = new BitReader2(data, 0, null);
    bitReader.skipBits(offset * 8);
    minBlockSize = bitReader.readBits(16);
    maxBlockSize = bitReader.readBits(16);
    minFrameSize = bitReader.readBits(24);
    maxFrameSize = bitReader.readBits(24);
    sampleRate = bitReader.readBits(20);
    sampleRateCode = getSampleRateCode(sampleRate);
    // Channel count and bits per sample are stored minus one, hence the + 1; e.g. a 3-bit value of
    // 1 means two channels.
    channelCount = bitReader.readBits(3) + 1;
    bitsPerSample = bitReader.readBits(5) + 1;
    sampleSizeCode = getSampleSizeCode(bitsPerSample);
    // The total sample count is 36 bits wide: 4 high bits followed by 32 low bits.
    int totalSamplesHigh = bitReader.readBits(4);
    int totalSamplesLow = bitReader.readBits(32);
    int sdkVersion = PlatformInfo.sdkVersion;
    // The mask keeps the high part non-negative before the shift; e.g. high 1 and low bits all set
    // give 0x1FFFFFFFF, or 8589934591 samples.
    totalSamples = (totalSamplesHigh & 0xFFFFFFFFL) << 32 | totalSamplesLow & 0xFFFFFFFFL;
    // A block parsed from bytes carries no seek table and no metadata.
    seekTable = null;
    metadata = null;
  }

  public FlacStreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long totalSamples,
      SeekTable seekTable,
      Metadata metadata) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = getSampleRateCode(sampleRate);
    this.channelCount = channels;
    this.bitsPerSample = bitsPerSample;
    this.sampleSizeCode = getSampleSizeCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadata = metadata;
  }

  /**
   * E.g. 441000 samples at 44100 Hz give 441000 * 1000000 / 44100 = 10000000 microseconds.
   */
  public long getDurationUs() {
    // Long.MIN_VALUE + 1 marks an unknown duration.
    return (totalSamples == 0)
        ? -9223372036854775807L
        : (totalSamples * 1000000L) / sampleRate;
  }

  /**
   * Writes into the caller's array, which then becomes the format's initialization data, so the
   * array must have at least five bytes.
   */
  public Format createFormat(byte[] streamMarkerAndInfoBlock, Metadata id3Metadata) {
    // Sets the last-metadata-block flag in the STREAMINFO block header.
    streamMarkerAndInfoBlock[4] = (byte) 0x80;
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    // With no metadata of its own, the ID3 metadata, possibly null, is used as is; an empty ID3
    // list leaves only the own metadata.
    Metadata formatMetadata = id3Metadata;
    if (metadata != null) {
      // Merge the original metadata and ID3 metadata, if any.
      if (id3Metadata != null) {
        Metadata.Entry[] id3Entries = id3Metadata.entries;
        if (id3Entries.length != 0) {
          int sdkVersion = PlatformInfo.sdkVersion;
          Metadata.Entry[] ownEntries = metadata.entries;
          // This object's entries come first and the ID3 entries are appended; e.g. 2 own and 3
          // ID3 entries give 5.
          Metadata.Entry[] mergedEntries =
              Arrays.copyOf(ownEntries, ownEntries.length + id3Entries.length);
          System.arraycopy(id3Entries, 0, mergedEntries, ownEntries.length, id3Entries.length);
          formatMetadata = new Metadata(mergedEntries);
        } else {
          formatMetadata = metadata;
        }
      } else {
        formatMetadata = metadata;
      }
    }
    Format.Builder builder = new Format.Builder();
    builder.sampleMimeType = "audio/flac";
    builder.maxInputSize = maxInputSize;
    builder.channelCount = channelCount;
    builder.sampleRate = sampleRate;
    builder.initializationData = Collections.singletonList(streamMarkerAndInfoBlock);
    builder.metadata = formatMetadata;
    return new Format(builder);
  }

  /**
   * Any rate outside the table, e.g. 11025, gives -1.
   */
  public static int getSampleRateCode(int sampleRate) {
    switch (sampleRate) {
      case 88200:
        return 1;
      case 176400:
        return 2;
      case 192000:
        return 3;
      case 8000:
        return 4;
      case 16000:
        return 5;
      case 22050:
        return 6;
      case 24000:
        return 7;
      case 32000:
        return 8;
      case 44100:
        return 9;
      case 48000:
        return 10;
      case 96000:
        return 11;
      default:
        return -1;
    }
  }

  /**
   * Only 8, 12, 16, 20 and 24 bits have codes; any other size, e.g. 32, gives -1.
   */
  public static int getSampleSizeCode(int bitsPerSample) {
    switch (bitsPerSample) {
      case 8:
        return 1;
      case 12:
        return 2;
      case 16:
        return 4;
      case 20:
        return 5;
      case 24:
        return 6;
      default:
        return -1;
    }
  }

  /** Holds a SeekTable for FLAC */
  public static final class SeekTable {

    public final long[] sampleNumbers;
    public final long[] streamOffsets;

    /**
     * Both arrays are stored as passed, without copying.
     */
    public SeekTable(long[] sampleNumbers, long[] streamOffsets) {
      this.sampleNumbers = sampleNumbers;
      this.streamOffsets = streamOffsets;
    }
  }
}
