package unnamed;

import com.fentavio.storyly.exoplayer2.common.ParserException;

public final class AacUtil {

  /**
   * Channel configuration to number of channels mappings. Indexed by channel configuration.
   */
  public static final int[] channelCountTable = {};

  /**
   * Audio sampling rates, indexed by the sampling frequency index of the config.
   */
  public static final int[] samplingRateTable = {};

  /**
   * Parses an AudioSpecificConfig.
   *
   * @param bitArray The reader positioned at the start of the config.
   * @param forceReadToEnd Whether the rest of the config is parsed and checked as well.
   * @return A {@link AacConfig} based on the parsed data.
   */
  public static AacConfig parseAudioSpecificConfig(BitReader2 bitArray, boolean forceReadToEnd)
      throws ParserException {
    int audioObjectType = bitArray.readBits(5);
    if (audioObjectType == 31) {
      audioObjectType = bitArray.readBits(6) + 32;
    }
    int sampleRateHz = readSamplingRate(bitArray);
    int channelConfiguration = bitArray.readBits(4);
    String codecs = StringHelper.append("", audioObjectType);

    // Object types 5 and 29 carry an extension sample rate and the actual object type.
    if (audioObjectType == 5 || audioObjectType == 29) {
      sampleRateHz = readSamplingRate(bitArray);
      audioObjectType = bitArray.readBits(5);
      if (audioObjectType == 31) {
        audioObjectType = bitArray.readBits(6) + 32;
      }
      if (audioObjectType == 22) {
        channelConfiguration = bitArray.readBits(4);
      }
    }

    if (forceReadToEnd) {
      switch (audioObjectType) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          break;
        default:
          throw ParserException.F8qdfC7KDZ("Unsupported audio object type: " + audioObjectType);
      }
      // General audio specific config.
      bitArray.readBit(); // frame length flag, not used
      boolean dependsOnCoreCoder = bitArray.readBit();
      if (dependsOnCoreCoder) {
        bitArray.skipBits(14); // core coder delay
      }
      boolean extensionFlag = bitArray.readBit();
      if (channelConfiguration == 0) {
        throw new UnsupportedOperationException();
      }
      if (audioObjectType == 6 || audioObjectType == 20) {
        bitArray.skipBits(3); // layer number
      }
      if (extensionFlag) {
        if (audioObjectType == 22) {
          bitArray.skipBits(16);
        }
        if (audioObjectType == 17 || audioObjectType == 19
            || audioObjectType == 20 || audioObjectType == 23) {
          bitArray.skipBits(3);
        }
        bitArray.skipBits(1);
      }
      switch (audioObjectType) {
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          int epConfig = bitArray.readBits(2);
          if (epConfig == 2 || epConfig == 3) {
            throw ParserException.F8qdfC7KDZ("Unsupported epConfig: " + epConfig);
          }
          break;
        default:
          break;
      }
    }

    int channelCount = channelCountTable[channelConfiguration];
    if (channelCount == -1) {
      throw ParserException.yUlEn2vg80(/* message= */ null, /* cause= */ null);
    }
    return new AacConfig(sampleRateHz, channelCount, codecs);
  }

  public static int readSamplingRate(BitReader2 bitArray) throws ParserException {
    int samplingFrequencyIndex = bitArray.readBits(4);
    int sampleRateHz;
    if (samplingFrequencyIndex == 0xF) {
      sampleRateHz = bitArray.readBits(24);
    } else if (samplingFrequencyIndex < 13) {
      sampleRateHz = samplingRateTable[samplingFrequencyIndex];
    } else {
      throw ParserException.yUlEn2vg80(/* message= */ null, /* cause= */ null);
    }
    return sampleRateHz;
  }

  /**
   * Sample rate, channel count and codecs string parsed from an AudioSpecificConfig.
   */
  public static final class AacConfig {
    public final int channelCount;
    public final int sampleRate;
    public final String codecs;

    public AacConfig(int sampleRate, int channelCount, String codecs) {
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.codecs = codecs;
    }
  }
}
