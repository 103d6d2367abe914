/*
 * Turns one PGS subtitle sample into a list of bitmap cues. decode first inflates the sample if it
 * starts with a zlib header, then walks it segment by segment. Palette, picture and composition
 * segments fill a shared DecodeState, and an end segment turns that state into a Cue and clears
 * it. composeCue expands the run-length pixel data through the 256-entry palette into an ARGB
 * bitmap placed as fractions of the plane size. Every decode call reuses the same buffers, state
 * and Inflater.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Decoder for PGS subtitles. */
public final class PgsDecoder extends AbstractSubtitleDecoder {

  /**
   * Type byte read at the start of each segment header; a segment of any other type is skipped by
   * its length.
   */
  private static final int SEGMENT_TYPE_PALETTE = 0x14;
  private static final int SEGMENT_TYPE_BITMAP_PICTURE = 0x15;
  private static final int SEGMENT_TYPE_PICTURE_COMPOSITION = 0x16;
  private static final int SEGMENT_TYPE_END = 0x80;

  public final Payload segmentBuffer;
  public final Payload inflatedBuffer;
  public final DecodeState decodeState;

  /**
   * Created for the first compressed sample, then reset after each use so later samples reuse it.
   */
  public Inflater inflater;

  public PgsDecoder() {
    segmentBuffer = new Payload();
    inflatedBuffer = new Payload();
    decodeState = new DecodeState();
  }

  @Override
  public final Subtitle decode(int size, boolean reset, byte[] sampleData) throws SubtitleDecoderException {
    segmentBuffer.setData(size, sampleData);

    maybeInflateData(segmentBuffer);
    // Clearing state here keeps a composition left unfinished by the previous sample out of this
    // one.
    decodeState.reset();

    List<Cue> cues = new ArrayList<>();
    // Three bytes is the smallest segment header: one type byte and a two-byte length.
    while (segmentBuffer.limit - segmentBuffer.position >= 3) {
      Cue cue = decodeNextSegment(segmentBuffer, decodeState);
      if (cue != null) {
        cues.add(cue);
      }
    }

    return new PgsSubtitle(Collections.unmodifiableList(cues));
  }

  private void maybeInflateData(Payload buffer) {
    if (buffer.limit - buffer.position > 0 && (buffer.data[buffer.position] & 0xFF) == 0x78 /* zlib header */) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      int inputLength = buffer.limit - buffer.position;
      boolean inflated = false;
      if (inputLength > 0) {
        // Output space starts at twice the compressed size and doubles whenever the inflate loop
        // fills it.
        if (inflatedBuffer.data.length < inputLength) {
          inflatedBuffer.ensureCapacity(inputLength * 2);
        }
        inflater.setInput(buffer.data, buffer.position, buffer.limit - buffer.position);
        int outputSize = 0;
        try {
          while (true) {
            byte[] output = inflatedBuffer.data;
            outputSize += inflater.inflate(output, outputSize, output.length - outputSize);
            if (inflater.finished()) {
              inflatedBuffer.setLimit(outputSize);
              inflated = true;
              break;
            }
            // Stopping here without finished leaves inflated false, so the original bytes are
            // decoded as they are.
            if (inflater.needsDictionary() || inflater.needsInput()) {
              break;
            }
            if (outputSize == inflatedBuffer.data.length) {
              inflatedBuffer.ensureCapacity(inflatedBuffer.data.length * 2);
            }
          }
        } catch (DataFormatException e) {
          // Data that fails to inflate is decoded as it is.
        } finally {
          // Reset in finally so a failed or partial stream does not affect the next sample.
          inflater.reset();
        }
      }
      if (inflated) {
        buffer.setData(inflatedBuffer.limit, inflatedBuffer.data);
      }
    }
  }

  private static Cue decodeNextSegment(Payload buffer, DecodeState state) {
    int limit = buffer.limit;
    int segmentType = buffer.readUnsignedByte();
    int segmentDataLength = buffer.readUnsignedShort();

    int nextSegmentStartPosition = buffer.position + segmentDataLength;
    Cue cue = null;
    // A declared length that runs past the sample end moves to the limit, which ends the loop in
    // decode.
    if (nextSegmentStartPosition > limit) {
      buffer.setPosition(limit);
    } else {
      switch (segmentType) {
        case SEGMENT_TYPE_PALETTE:
          cue = parsePaletteSegment(buffer, state, segmentDataLength);
          break;
        case SEGMENT_TYPE_BITMAP_PICTURE:
          cue = parseBitmapSegment(buffer, state, segmentDataLength);
          break;
        case SEGMENT_TYPE_PICTURE_COMPOSITION:
          cue = parseIdentifierSegment(buffer, state, segmentDataLength);
          break;
        case SEGMENT_TYPE_END:
          // A cue is built only from complete state: plane and bitmap sizes set, object data
          // allocated and fully filled (position equals limit), and a palette seen. In either case
          // the state is reset for the next display set.
          cue =
              state.planeWidth != 0
                      && state.planeHeight != 0
                      && state.bitmapWidth != 0
                      && state.bitmapHeight != 0
                      && state.objectData.limit != 0
                      && state.objectData.position == state.objectData.limit
                      && state.hasPalette
                  ? composeCue(state)
                  : null;
          state.reset();
          break;
        default:
          // Do nothing.
          break;
      }
      // Jumping to the declared end skips any bytes a parser did not read, including whole
      // segments of unknown type.
      buffer.setPosition(nextSegmentStartPosition);
    }
    return cue;
  }

  private static Cue parseIdentifierSegment(
      Payload buffer, DecodeState state, int segmentDataLength) {
    // 19 bytes are read or skipped below: 2+2 for the plane size, 11 skipped, then 2+2 for the
    // bitmap offset.
    if (segmentDataLength < 19) {
      return null;
    }
    state.planeWidth = buffer.readUnsignedShort();
    state.planeHeight = buffer.readUnsignedShort();
    buffer.skipBytes(11);
    state.bitmapX = buffer.readUnsignedShort();
    state.bitmapY = buffer.readUnsignedShort();
    return null;
  }

  private static Cue parsePaletteSegment(
      Payload buffer,
      DecodeState state,
      int segmentDataLength) {
    // For example, a length of 22 passes (22 % 5 == 2) and holds 22 / 5 = 4 entries; the integer
    // division drops the 2 header bytes.
    if (segmentDataLength % 5 != 2) {
      // Length of palette segment is always a multiple of 5, plus 2 bytes for the palette id and
      // version.
      return null;
    }

    buffer.skipBytes(2); // palette_id + palette_version

    int[] palette = state.palette;
    // Indices not listed in this segment stay transparent.
    Arrays.fill(palette, Color.TRANSPARENT);
    int entryCount = segmentDataLength / 5;
    for (int i = 0; i < entryCount; i++) {
      int index = buffer.readUnsignedByte();
      int y = buffer.readUnsignedByte();
      int cr = buffer.readUnsignedByte();
      int cb = buffer.readUnsignedByte();
      int alpha = buffer.readUnsignedByte();
      // YCrCb to RGB with chroma offset by 128. For y=128, cr=128, cb=128 both chroma terms are 0
      // and the pixel is grey (128,128,128). Alpha goes in the top byte, and clamping keeps each
      // channel within 0..255.
      double yD = y;
      double crD = cr - 128;
      double cbD = cb - 128;
      palette[index] =
          (alpha << 24)
              | (Util.clamp((int) (yD + (1.402 * crD)), 0, 255) << 16)
              | (Util.clamp((int) (yD - (0.34414 * cbD) - (0.71414 * crD)), 0, 255) << 8)
              | Util.clamp((int) (yD + (1.772 * cbD)), 0, 255);
    }
    state.hasPalette = true;
    return null;
  }

  private static Cue parseBitmapSegment(Payload buffer, DecodeState state, int segmentDataLength) {
    if (segmentDataLength < 4) {
      return null;
    }
    buffer.skipBytes(3); // object_id + object_version_number
    boolean isBaseSegment = (buffer.readUnsignedByte() & 0x80) != 0; // first_in_sequence_flag
    // The 4 header bytes just read are removed from the remaining count.
    segmentDataLength -= 4;
    Payload objectData = state.objectData;
    if (isBaseSegment) {
      if (segmentDataLength < 7) {
        return null;
      }
      // data_length also counts the 4 width and height bytes, so a value of 1004 leaves a
      // 1000-byte object buffer.
      int oversizedDataLength = buffer.readUnsignedInt24(); // data_length.
      if (oversizedDataLength < 4) {
        return null;
      }
      state.bitmapWidth = buffer.readUnsignedShort();
      state.bitmapHeight = buffer.readUnsignedShort();
      objectData.reset(oversizedDataLength - 4);
      segmentDataLength -= 7;
    }
    int position = objectData.position;
    int limit = objectData.limit;
    // Continuation segments append at the current position, and bytes beyond the allocated size
    // are ignored. Position reaching limit is what marks the object as complete.
    if (position < limit && segmentDataLength > 0) {
      int bytesToRead = Math.min(segmentDataLength, limit - position);
      buffer.readBytes(position, bytesToRead, objectData.data);
      objectData.setPosition(position + bytesToRead);
    }
    return null;
  }

  private static Cue composeCue(DecodeState state) {
    Payload objectData = state.objectData;
    int[] palette = state.palette;
    objectData.setPosition(0);
    int pixelCount = state.bitmapWidth * state.bitmapHeight;
    int[] pixels = new int[pixelCount];
    int pixelIndex = 0;
    // A non-zero byte is one palette pixel; a zero byte starts a run of one color.
    while (pixelIndex < pixelCount) {
      int colorIndex = objectData.readUnsignedByte();
      if (colorIndex != 0) {
        pixels[pixelIndex++] = palette[colorIndex];
      } else {
        // A zero flags byte consumes two bytes in total and writes no pixel.
        int runFlags = objectData.readUnsignedByte();
        if (runFlags != 0) {
          // Bit 0x40 selects a 14-bit length built from the low 6 bits and the next byte. Bit 0x80
          // reads a palette index for the run; without it the run color is 0. For example, bytes
          // 00 C1 2C 05 give 300 pixels of palette[5].
          int runLength =
              (runFlags & 0x40) == 0
                  ? runFlags & 0x3F
                  : ((runFlags & 0x3F) << 8) | objectData.readUnsignedByte();
          int runColor = (runFlags & 0x80) == 0 ? 0 : palette[objectData.readUnsignedByte()];
          // Clamped so an overlong run cannot write past the end of the bitmap.
          runLength = Math.min(runLength, pixelCount - pixelIndex);
          Arrays.fill(pixels, pixelIndex, pixelIndex + runLength, runColor);
          pixelIndex += runLength;
        }
      }
    }
    Bitmap bitmap =
        Bitmap.createBitmap(
            pixels,
            state.bitmapWidth,
            state.bitmapHeight,
            Bitmap.Config.ARGB_8888);
    Cue.Builder builder = new Cue.Builder();
    builder.bitmap = bitmap;
    // Position, line and sizes are fractions of the plane: bitmapX 480 on a 1920-wide plane gives
    // 0.25.
    builder.position = (float) state.bitmapX / state.planeWidth;
    builder.positionAnchor = 0;
    builder.line = (float) state.bitmapY / state.planeHeight;
    builder.lineType = 0;
    builder.lineAnchor = 0;
    builder.size = (float) state.bitmapWidth / state.planeWidth;
    builder.bitmapHeight = (float) state.bitmapHeight / state.planeHeight;
    return builder.build();
  }

  /**
   * Per-display-set state filled by the segment parsers and read by composeCue. The palette is
   * indexed by one unsigned byte, hence 256 entries.
   */
  public static final class DecodeState {
    public int planeWidth;
    public boolean hasPalette;
    public int bitmapHeight;
    public int planeHeight;
    public int bitmapY;
    public int bitmapX;
    public int bitmapWidth;
    public final Payload objectData;
    public final int[] palette;

    public DecodeState() {
      objectData = new Payload();
      palette = new int[256];
    }

    /**
     * Palette contents are kept, but hasPalette false blocks composing until a new palette segment
     * arrives.
     */
    public void reset() {
      planeWidth = 0;
      planeHeight = 0;
      bitmapX = 0;
      bitmapY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      objectData.reset(0);
      hasPalette = false;
    }
  }
}
