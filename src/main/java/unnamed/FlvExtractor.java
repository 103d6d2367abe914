/*
 * Parses FLV as a state machine: the 9-byte file header decides which of audioReader and
 * videoReader exist, then each 11-byte tag header routes that tag's data. Type 8 goes to
 * audioReader, type 9 to videoReader, and type 18 to timestampAdjuster until a seek map is sent;
 * all others are skipped. One read call loops until a tag's data is parsed or the input ends, and
 * init must run first.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.extractor.extractor.flv.vZAIUmffYj;
import com.fentavio.storyly.exoplayer2.extractor.extractor.flv.yUlEn2vg80;

import java.io.IOException;

/**
 * Extracts data from the FLV container format.
 */
public final class FlvExtractor implements StreamExtractor {

  /**
   * Parser states.
   */
  private static final int STATE_READING_FLV_HEADER = 1;
  /**
   * After the file header and after each tag, the machine passes through skipping, which drops
   * tagBytesToSkip bytes.
   */
  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  // Header fields.
  public final ParsableByteArray headerScratch;
  /**
   * tagHeaderScratch is sized for the 9-byte file header and tagHeader fits one 11-byte tag
   * header, while headerScratch holds sniff's peeks of up to 4 bytes.
   */
  public final ParsableByteArray tagHeaderScratch;
  public final ParsableByteArray tagHeader;
  public final ParsableByteArray tagDataBuffer;
  public final TimestampAdjuster2 timestampAdjuster;

  // Extractor outputs.
  public ExtractorOutput output;

  public int state;
  public int tagBytesToSkip;
  public int tagType;
  public int tagDataSize;
  public long tagTimestampUs;

  public yUlEn2vg80 audioReader;
  public vZAIUmffYj videoReader;

  /**
   * Once true, no further seek map is sent and type 18 tags take the skip branch.
   */
  public boolean haveOutputSeekMap;

  /**
   * Creates a new extractor for FLV streams.
   */
  public FlvExtractor() {
    headerScratch = new ParsableByteArray(4);
    tagHeaderScratch = new ParsableByteArray(9);
    tagHeader = new ParsableByteArray(11);
    tagDataBuffer = new ParsableByteArray();
    timestampAdjuster = new TimestampAdjuster2();
    state = STATE_READING_FLV_HEADER;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Set by the first consumed tag; afterwards firstTimestampUs is added to every tag timestamp.
   */
  public boolean timestampAdjusted;
  public long firstTimestampUs;

  /**
   * Returns 0 after a tag's data was handed on, or -1 at the end of the input.
   */
  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    Assertions.checkNotNull(output);
    while (true) {
      switch (state) {
        case STATE_READING_FLV_HEADER:
          if (!readFlvHeader(input)) {
            return -1;
          }
          break;
        case STATE_SKIPPING_TO_TAG_HEADER:
          skipToTagHeader(input);
          break;
        case STATE_READING_TAG_HEADER:
          if (!readTagHeader(input)) {
            return -1;
          }
          break;
        case STATE_READING_TAG_DATA:
          // false means the tag was skipped, so the loop moves on to the next tag.
          if (readTagData(input)) {
            return 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 re-reads the file header and restarts timestamp offsetting; any other position is
    // taken as a tag header, and the existing offset stays.
    state = (position == 0) ? STATE_READING_FLV_HEADER : STATE_READING_TAG_HEADER;
    tagBytesToSkip = 0;
    if (position == 0) {
      timestampAdjusted = false;
    }
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
    extractorInput.peekFully(headerScratch.data, 0, 3, false);
    headerScratch.setPosition(0);
    // "FLV" signature
    if (headerScratch.readUnsignedInt24() != 4607062) {
      return false;
    }

    // Peeks continue in sequence, so this short is the version byte followed by the flags byte;
    // the 0xFA mask rejects any flag bit other than 0x04 and 0x01.
    extractorInput.peekFully(headerScratch.data, 0, 2, false);
    headerScratch.setPosition(0);
    if ((headerScratch.readUnsignedShort() & 0xFA) != 0) {
      return false;
    }

    extractorInput.peekFully(headerScratch.data, 0, 4, false);
    headerScratch.setPosition(0);
    int dataOffset = headerScratch.readInt();

    // Rewinds to the file start so that the jump lands dataOffset bytes in, where the first 4-byte
    // previous-tag-size must be 0.
    extractorInput.peekPosition = 0;
    extractorInput.advancePeekPosition(dataOffset, false);
    extractorInput.peekFully(headerScratch.data, 0, 4, false);
    headerScratch.setPosition(0);
    return headerScratch.readInt() == 0;
  }

  // Internal methods.

  public ParsableByteArray prepareTagData(DefaultExtractorInput input) throws IOException {
    // Grows to at least double the old size: a 1000-byte buffer becomes 2000 for a 1500-byte tag
    // and 3000 for a 3000-byte tag.
    byte[] data = tagDataBuffer.data;
    if (tagDataSize > data.length) {
      tagDataBuffer.reset(0, new byte[Math.max(data.length * 2, tagDataSize)]);
    } else {
      tagDataBuffer.setPosition(0);
    }
    tagDataBuffer.setLimit(tagDataSize);
    input.readFully(tagDataBuffer.data, 0, tagDataSize, false);
    return tagDataBuffer;
  }

  private boolean readFlvHeader(ExtractorInput input) throws IOException {
    if (!((DefaultExtractorInput) input).readFully(tagHeaderScratch.data, 0, 9, true)) {
      // We've reached the end of the stream.
      return false;
    }

    tagHeaderScratch.setPosition(0);
    tagHeaderScratch.skipBytes(4); // Skip (signature (3 bytes) + version)
    int flags = tagHeaderScratch.readUnsignedByte();
    boolean hasAudio = (flags & 0x04) != 0;
    boolean hasVideo = (flags & 0x01) != 0;

    // Readers are made once, so re-reading the header after seek(0) keeps them; each track id
    // equals its tag type.
    if (hasAudio && audioReader == null) {
      audioReader = new yUlEn2vg80(output.track(8, 1));
    }
    if (hasVideo && videoReader == null) {
      videoReader = new vZAIUmffYj(output.track(9, 2));
    }
    output.endTracks();

    // Skip the rest of the header.
    tagBytesToSkip = tagHeaderScratch.readInt() - 9 + 4;
    // The skip set above is the data offset minus the 9 bytes already read, plus the 4-byte
    // previous-tag-size field.
    state = STATE_SKIPPING_TO_TAG_HEADER;
    return true;
  }

  private void skipToTagHeader(ExtractorInput input) throws IOException {
    ((DefaultExtractorInput) input).skipFully(tagBytesToSkip);
    tagBytesToSkip = 0;
    state = STATE_READING_TAG_HEADER;
  }

  private boolean readTagHeader(ExtractorInput input) throws IOException {
    if (!((DefaultExtractorInput) input).readFully(tagHeader.data, 0, 11, true)) {
      // We've reached the end of the stream.
      return false;
    }

    tagHeader.setPosition(0);
    tagType = tagHeader.readUnsignedByte();
    tagDataSize = tagHeader.readUnsignedInt24();
    tagTimestampUs = tagHeader.readUnsignedInt24();
    // The extra byte becomes bits 24 to 31, so low bits of 1000 with an extra byte of 0 give
    // 1,000,000 in tagTimestampUs.
    tagTimestampUs = ((tagHeader.readUnsignedByte() << 24) | tagTimestampUs) * 1000L;
    tagHeader.skipBytes(3); // streamId
    state = STATE_READING_TAG_DATA;
    return true;
  }

  /**
   * Returns whether the tag's data was read rather than skipped.
   */
  private boolean readTagData(ExtractorInput input) throws IOException {
    boolean wasConsumed = true;
    boolean wasParsed;
    // Before any tag is consumed this is the raw timestamp, or 0 while
    // timestampAdjuster.timestampUs equals -9223372036854775807L.
    long timestampUs =
        timestampAdjusted
            ? (firstTimestampUs + tagTimestampUs)
            : ((timestampAdjuster.timestampUs == -9223372036854775807L)
            ? 0
            : tagTimestampUs);

    // The first audio or video tag seen before a usable script tag fixes an unseekable map.
    if (tagType == 8 && audioReader != null) {
      if (!haveOutputSeekMap) {
        output.seekMap(new SeekMap.UnseekableSeekMap(-9223372036854775807L));
        haveOutputSeekMap = true;
      }

      ParsableByteArray data = prepareTagData((DefaultExtractorInput) input);
      audioReader.yUlEn2vg80(data);
      if (audioReader.vZAIUmffYj(timestampUs, data)) {
        wasConsumed = true;
      } else {
        wasConsumed = false;
      }
      wasParsed = true;
    } else if (tagType == 9 && videoReader != null) {
      if (!haveOutputSeekMap) {
        output.seekMap(new SeekMap.UnseekableSeekMap(-9223372036854775807L));
        haveOutputSeekMap = true;
      }

      ParsableByteArray data = prepareTagData((DefaultExtractorInput) input);
      // Unlike audio, vZAIUmffYj runs only if yUlEn2vg80 returns true.
      if (videoReader.yUlEn2vg80(data) && videoReader.vZAIUmffYj(timestampUs, data)) {
        wasConsumed = true;
      } else {
        wasConsumed = false;
      }
      wasParsed = true;
    } else if ((tagType == 18) && !haveOutputSeekMap) {
      ParsableByteArray data = prepareTagData((DefaultExtractorInput) input);
      timestampAdjuster.parse(timestampUs, data);
      long durationUs = timestampAdjuster.timestampUs;
      // Otherwise no map is sent, and the next type 18 tag is parsed again.
      if (durationUs != -9223372036854775807L) {
        output.seekMap(new SeekableMap(
            durationUs,
            timestampAdjuster.startPosition,
            timestampAdjuster.endPosition));
        haveOutputSeekMap = true;
      }
      wasConsumed = false;
      wasParsed = true;
    } else {
      ((DefaultExtractorInput) input).skipFully(tagDataSize);
      wasConsumed = false;
      wasParsed = false;
    }

    if (!timestampAdjusted && wasConsumed) {
      timestampAdjusted = true;
      // With no adjuster value, the offset cancels this tag's raw time: a first tag at 5,000,000
      // µs makes a later 5,040,000 µs tag come out as 40,000.
      firstTimestampUs =
          timestampAdjuster.timestampUs == -9223372036854775807L
              ? -tagTimestampUs
              : 0;
    }

    tagBytesToSkip = 4; // There's a 4 byte previous tag size before the next header.
    state = STATE_SKIPPING_TO_TAG_HEADER;
    // This is true for every branch but the skip, even when the data was not consumed.
    return wasParsed;
  }

}
