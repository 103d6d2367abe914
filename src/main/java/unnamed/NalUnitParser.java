/*
 * Works on H.264 NAL data. findNalUnitEnd scans a buffer for the three-byte 00 00 01 start code
 * and keeps a three-flag array, so a code split across two buffers is still found.
 * removeEmulationPrevention strips 00 00 03 escape bytes in place. parseSps and parseNalHeader
 * read fields through a BitReader2 and return them in the immutable SpsInfo and NalHeader holders.
 * The escape remover keeps a static, growable array of positions that all callers share, and it
 * guards that array with LOCK.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitParser {
   /**
    * This is the four-byte form of the start code; findNalUnitEnd matches only its last three
    * bytes.
    */
   public static final byte[] NAL_START_CODE = new byte[]{(byte)0, (byte)0, (byte)0, (byte)1};
   /**
    * Ratios are indexed by the SPS aspect_ratio_idc, and indexes 0 and 1 both give 1.0. An idc of
    * 255 takes an explicit ratio instead, and any idc from 17 to 254 leaves the ratio at 1.0.
    */
   public static final float[] PIXEL_ASPECT_RATIOS = new float[]{1.0F, 1.0F, 1.0909091F, 0.90909094F, 1.4545455F, 1.2121212F, 2.1818182F, 1.8181819F, 2.909091F, 2.4242425F, 1.6363636F, 1.3636364F, 1.939394F, 1.6161616F, 1.3333334F, 1.5F, 2.0F};
   public static final Object LOCK = new Object();
   /**
    * Escape offsets are written here only while LOCK is held. The array doubles whenever it is
    * full and never shrinks.
    */
   public static int[] escapePositions = new int[10];

   // Returns the offset of the next 00 00 01 start code in [position, length), carrying partial matches across calls
   public static int findNalUnitEnd(byte[] data, int position, int length, boolean[] isPrevNalUnitEnded) {
      Assertions.Bw1OwfY5ef(length - position >= 0);
      // An empty range returns length at once and leaves the carried flags as they were.
      if(length - position == 0) {
         return length;
      } else {
         // Flag 0 means the previous buffer ended with a whole 00 00 01, so the code began three
         // bytes before position. The result can be negative: for position 0 it is -3.
         if(isPrevNalUnitEnded[0]) {
            resetStartCodeState(isPrevNalUnitEnded);
            return position - 3;
         } else if(length - position > 1 && isPrevNalUnitEnded[1] && data[position] == 1) {
            // Flag 1 means the previous buffer ended with 00 00, so a 01 here completes a code
            // that began two bytes back.
            resetStartCodeState(isPrevNalUnitEnded);
            return position - 2;
         } else if(length - position > 2 && isPrevNalUnitEnded[2] && data[position] == 0 && data[position + 1] == 1) {
            // Flag 2 means the previous buffer ended with a single 00, so 00 01 here completes a
            // code that began one byte back.
            resetStartCodeState(isPrevNalUnitEnded);
            return position - 1;
         } else {
            int limit = length - 1;

            // Every 00 00 01 spans three neighbouring bytes, so probing every third byte always
            // lands on one of them. A probe that finds 0 or 1 makes i -= 2 plus the step of 3
            // advance by only one byte. Example: a probe on the first 00 of a code moves to the
            // second 00 and then to the 01, which matches.
            for(int i = position + 2; i < limit; i += 3) {
               if((data[i] & 254) == 0) {
                  if(data[i - 2] == 0 && data[i - 1] == 0 && data[i] == 1) {
                     resetStartCodeState(isPrevNalUnitEnded);
                     return i - 2;
                  }

                  i -= 2;
               }
            }

            // The loop stops before the last byte, so a code ending on the final byte is caught
            // here instead, as flag 0, and the next call returns its offset. Flags 1 and 2 record
            // a tail of 00 00 or 00. A range of one or two bytes combines the old flags with its
            // own bytes; for example, a tail of 00 00 followed by a call that starts with 01
            // returns position - 2.
            isPrevNalUnitEnded[0] = length - position > 2?data[length - 3] == 0 && data[length - 2] == 0 && data[limit] == 1:(length - position == 2?isPrevNalUnitEnded[2] && data[length - 2] == 0 && data[limit] == 1:isPrevNalUnitEnded[1] && data[limit] == 1);
            isPrevNalUnitEnded[1] = length - position > 1?data[length - 2] == 0 && data[limit] == 0:isPrevNalUnitEnded[2] && data[limit] == 0;
            isPrevNalUnitEnded[2] = data[limit] == 0;
            return length;
         }
      }
   }

   /**
    * It runs on every match so that carried flags cannot report the same code a second time.
    */
   public static void resetStartCodeState(boolean[] isPrevNalUnitEnded) {
      isPrevNalUnitEnded[0] = false;
      isPrevNalUnitEnded[1] = false;
      isPrevNalUnitEnded[2] = false;
   }

   /**
    * Reads from byte 3 up to length, skips 8 bits, takes two Exp-Golomb values, then skips one bit
    * and uses the next bit as the IDR flag.
    */
   public static NalUnitParser.NalHeader parseNalHeader(int length, byte[] data) {
      BitReader2 nalHeaderBitArray = new BitReader2(data, 3, length);
      nalHeaderBitArray.skipBits(8);
      int nalUnitType = nalHeaderBitArray.readUnsignedExpGolombCodedInt();
      int temporalId = nalHeaderBitArray.readUnsignedExpGolombCodedInt();
      nalHeaderBitArray.skipBit();
      boolean isIdr = nalHeaderBitArray.readBit();
      return new NalUnitParser.NalHeader(nalUnitType, temporalId, isIdr);
   }

   /**
    * Reads the SPS fields in stream order after skipping the first byte. Fields that are not kept
    * must still be read, because dropping a read would shift every later field.
    */
   public static NalUnitParser.SpsInfo parseSps(int refNalStart, int limit, byte[] data) {
      BitReader2 bitArray = new BitReader2(data, refNalStart, limit);
      bitArray.skipBits(8);
      int profileIdc = bitArray.readBits(8);
      int constraintsFlagsAndReservedZero2Bits = bitArray.readBits(8);
      int levelIdc = bitArray.readBits(8);
      int seqParameterSetId = bitArray.readUnsignedExpGolombCodedInt();
      int chromaFormatIdc = 1;
      boolean separateColorPlaneFlag = false;
      // Only these profiles carry chroma format, bit depths and scaling lists. All other profiles
      // keep chromaFormatIdc 1.
      if(profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 && profileIdc != 44 && profileIdc != 83 && profileIdc != 86 && profileIdc != 118 && profileIdc != 128 && profileIdc != 138) {
         chromaFormatIdc = 1;
      } else {
         chromaFormatIdc = bitArray.readUnsignedExpGolombCodedInt();
         if(chromaFormatIdc == 3) {
            separateColorPlaneFlag = bitArray.readBit();
         }

         // The two bit depths and the bypass flag are read only to advance the reader.
         bitArray.readUnsignedExpGolombCodedInt();
         bitArray.readUnsignedExpGolombCodedInt();
         bitArray.skipBit();
         boolean seqScalingMatrixPresentFlag = bitArray.readBit();
         if(seqScalingMatrixPresentFlag) {
            // There are 8 scaling lists, or 12 when chromaFormatIdc is 3. The first six lists hold
            // 16 entries and the rest hold 64.
            int limit1 = chromaFormatIdc != 3?8:12;

            for(int i = 0; i < limit1; ++i) {
               boolean seqScalingListPresentFlag = bitArray.readBit();
               if(seqScalingListPresentFlag) {
                  int sizeOfScalingList = i < 6?16:64;
                  int lastScale = 8;
                  int nextScale = 8;

                  for(int j = 0; j < sizeOfScalingList; ++j) {
                     // Once nextScale reaches 0, no further deltas are in the stream and the rest
                     // of the list repeats lastScale. For example, a lastScale of 8 with a delta
                     // of -8 gives (8 - 8 + 256) % 256 = 0.
                     if(nextScale != 0) {
                        int deltaScale = bitArray.readSignedExpGolombCodedInt();
                        nextScale = (lastScale + deltaScale + 256) % 256;
                     }

                     lastScale = nextScale == 0?lastScale:nextScale;
                  }
               }
            }
         }
      }

      // The coded value is the frame_num bit length minus 4, so a coded value of 0 gives 4 bits.
      int frameNumLength = bitArray.readUnsignedExpGolombCodedInt() + 4;
      int picOrderCntType = bitArray.readUnsignedExpGolombCodedInt();
      int picOrderCntLsbLength = 0;
      boolean deltaPicOrderAlwaysZeroFlag = false;
      int lsbLengthMinus4;
      if(picOrderCntType == 0) {
         lsbLengthMinus4 = bitArray.readUnsignedExpGolombCodedInt();
         picOrderCntLsbLength = lsbLengthMinus4 + 4;
      } else if(picOrderCntType == 1) {
         deltaPicOrderAlwaysZeroFlag = bitArray.readBit();
         bitArray.readSignedExpGolombCodedInt();
         bitArray.readSignedExpGolombCodedInt();
         // The loop reads one offset per cycle entry, with a long counter for the count.
         long numRefFramesInPicOrderCntCycle = (long)bitArray.readUnsignedExpGolombCodedInt();

         for(int i = 0; (long)i < numRefFramesInPicOrderCntCycle; ++i) {
            bitArray.readUnsignedExpGolombCodedInt();
         }
      }

      // These values are read only to reach the picture size.
      bitArray.readUnsignedExpGolombCodedInt();
      bitArray.skipBit();
      int picWidthInMbs = bitArray.readUnsignedExpGolombCodedInt() + 1;
      int picHeightInMapUnits = bitArray.readUnsignedExpGolombCodedInt() + 1;
      boolean frameMbsOnlyFlag = bitArray.readBit();
      // Height in macroblocks doubles when frameMbsOnlyFlag is false; for example, 34 map units
      // give 68 macroblocks.
      int frameHeightInMbs = (2 - (frameMbsOnlyFlag?1:0)) * picHeightInMapUnits;
      if(!frameMbsOnlyFlag) {
         bitArray.skipBit();
      }

      bitArray.skipBit();
      // Sizes are in 16-pixel macroblocks, so 120 macroblocks across give a width of 1920.
      int frameWidth = picWidthInMbs * 16;
      int frameHeight = frameHeightInMbs * 16;
      boolean frameCroppingFlag = bitArray.readBit();
      if(frameCroppingFlag) {
         int frameCropLeftOffset = bitArray.readUnsignedExpGolombCodedInt();
         int frameCropRightOffset = bitArray.readUnsignedExpGolombCodedInt();
         int frameCropTopOffset = bitArray.readUnsignedExpGolombCodedInt();
         int frameCropBottomOffset = bitArray.readUnsignedExpGolombCodedInt();
         int cropUnitX;
         int cropUnitY;
         if(chromaFormatIdc == 0) {
            cropUnitX = 1;
            cropUnitY = 2 - (frameMbsOnlyFlag?1:0);
         } else {
            int subHeightC = chromaFormatIdc == 1?2:1;
            cropUnitX = chromaFormatIdc == 3?1:2;
            // Example: with chromaFormatIdc 1 and frame macroblocks only, cropUnitY is 2, so a
            // bottom offset of 4 turns a height of 1088 into 1080.
            cropUnitY = subHeightC * (2 - (frameMbsOnlyFlag?1:0));
         }

         frameWidth -= (frameCropLeftOffset + frameCropRightOffset) * cropUnitX;
         frameHeight -= (frameCropTopOffset + frameCropBottomOffset) * cropUnitY;
      }

      float pixelWidthHeightRatio = 1.0F;
      boolean vuiParametersPresentFlag = bitArray.readBit();
      if(vuiParametersPresentFlag) {
         boolean aspectRatioInfoPresentFlag = bitArray.readBit();
         if(aspectRatioInfoPresentFlag) {
            int aspectRatioIdc = bitArray.readBits(8);
            if(aspectRatioIdc == 255) {
               int sarWidth = bitArray.readBits(16);
               int sarHeight = bitArray.readBits(16);
               // A zero width or height in the ratio keeps the default of 1.0 and avoids dividing
               // by zero.
               if(sarWidth != 0 && sarHeight != 0) {
                  pixelWidthHeightRatio = (float)sarWidth / (float)sarHeight;
               }
            } else if(aspectRatioIdc < PIXEL_ASPECT_RATIOS.length) {
               pixelWidthHeightRatio = PIXEL_ASPECT_RATIOS[aspectRatioIdc];
            }
         }
      }

      return new NalUnitParser.SpsInfo(profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc, seqParameterSetId, frameWidth, frameHeight, pixelWidthHeightRatio, separateColorPlaneFlag, frameMbsOnlyFlag, frameNumLength, picOrderCntType, picOrderCntLsbLength, deltaPicOrderAlwaysZeroFlag);
   }

   // Removes 00 00 03 emulation prevention bytes in place and returns the new length
   public static int removeEmulationPrevention(int length, byte[] data) {
      // The lock is needed because escapePositions is static and shared by every call.
      synchronized(LOCK) {
         int unitOffset = 0;
         int escapeCount = 0;

         while(unitOffset < length) {
            // The scan stops at length - 2 so that data[unitOffset + 2] stays in range.
            while(unitOffset < length - 2) {
               if(data[unitOffset] == 0 && data[unitOffset + 1] == 0 && data[unitOffset + 2] == 3) {
                  break;
               }

               ++unitOffset;
            }

            if(unitOffset >= length - 2) {
               break;
            }

            if(escapePositions.length <= escapeCount) {
               escapePositions = Arrays.copyOf(escapePositions, escapePositions.length * 2);
            }

            escapePositions[escapeCount++] = unitOffset;
            // The scan resumes after the 03 byte, so the same two zeros cannot count toward a
            // second escape.
            unitOffset += 3;
         }

         int limit = length - escapeCount;
         int sourceIndex = 0;
         int retIndex = 0;

         for(int escapeIndex = 0; escapeIndex < escapeCount; ++escapeIndex) {
            // Each pass copies the segment before an escape, writes the two zeros, and skips all
            // three source bytes. Example: 11 00 00 03 22 33 with length 6 becomes 11 00 00 22 33
            // and returns 5.
            int nalUnitLength = escapePositions[escapeIndex] - sourceIndex;
            System.arraycopy(data, sourceIndex, data, retIndex, nalUnitLength);
            retIndex += nalUnitLength;
            data[retIndex++] = 0;
            data[retIndex++] = 0;
            sourceIndex += nalUnitLength + 3;
         }

         // This copies the bytes after the last escape. Bytes from limit onward keep their old
         // values.
         System.arraycopy(data, sourceIndex, data, retIndex, limit - retIndex);
         return limit;
      }
   }

   /**
    * Holds the parsed values. Width and height are in pixels after cropping, picOrderCntLsbLength
    * is 0 unless picOrderCntType is 0, and constraintSetFlags holds the whole byte including the
    * reserved bits.
    */
   public static final class SpsInfo {
      public final int profileIdc;
      public final int constraintSetFlags;
      public final int levelIdc;
      public final int seqParameterSetId;
      public final int width;
      public final int height;
      public final float pixelAspectRatio;
      public final boolean separateColorPlaneFlag;
      public final boolean frameMbsOnlyFlag;
      public final int frameNumLength;
      public final int picOrderCntType;
      public final int picOrderCntLsbLength;
      public final boolean deltaPicOrderAlwaysZeroFlag;

      public SpsInfo(int profileIdc, int constraintSetFlags, int levelIdc, int seqParameterSetId, int width, int height, float pixelAspectRatio, boolean separateColorPlaneFlag, boolean frameMbsOnlyFlag, int frameNumLength, int picOrderCntType, int picOrderCntLsbLength, boolean deltaPicOrderAlwaysZeroFlag) {
         this.profileIdc = profileIdc;
         this.constraintSetFlags = constraintSetFlags;
         this.levelIdc = levelIdc;
         this.seqParameterSetId = seqParameterSetId;
         this.width = width;
         this.height = height;
         this.pixelAspectRatio = pixelAspectRatio;
         this.separateColorPlaneFlag = separateColorPlaneFlag;
         this.frameMbsOnlyFlag = frameMbsOnlyFlag;
         this.frameNumLength = frameNumLength;
         this.picOrderCntType = picOrderCntType;
         this.picOrderCntLsbLength = picOrderCntLsbLength;
         this.deltaPicOrderAlwaysZeroFlag = deltaPicOrderAlwaysZeroFlag;
      }
   }

   /**
    * Holds the three values that parseNalHeader read, in the order it read them.
    */
   public static final class NalHeader {
      public final boolean isIdr;
      public final int nalUnitType;
      public final int temporalId;

      public NalHeader(int nalUnitType, int temporalId, boolean isIdr) {
         this.nalUnitType = nalUnitType;
         this.temporalId = temporalId;
         this.isIdr = isIdr;
      }
   }
}
