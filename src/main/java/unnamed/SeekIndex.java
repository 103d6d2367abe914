/*
 * Keeps two parallel 512-slot tables, an int unit count per entry and a long paired with it, and
 * turns them into seek points. The constructor derives a four-byte tag from an id's two decimal
 * digits. getSeekPoint scales a unit count to time by mediaId3 / AACFrameSize, and getSeekPoints
 * maps a time back to units, searches the table and pairs the found entry with the next.
 */
package unnamed;

public final class SeekIndex {
    public int sampleCount;
    public int cursor;
    public int[] reconstructedAudioMixingMode;
    public long[] durationUs;
    public int lastIndex;
    public final int AACFrameSize;
    public final long mediaId3;
    public final int Track;
    public final int firstSamples;
    public int recentRead;
    public int entryCount;
    public final TrackOutputHandle trackOutputHandle;

    public SeekIndex(int actualId, int index4x, long frameTimeMillis, int videoCodecMode, TrackOutputHandle seekIndexListener) {
        boolean isValidId;
        // Only 1 and 2 are accepted; 2 also enables firstSamples.
        Logger3.checkArgument(index4x == 1 || index4x == 2);
        this.mediaId3 = frameTimeMillis;
        this.trackOutputHandle = seekIndexListener;
        this.AACFrameSize = videoCodecMode;
        int trackTypeString = index4x == 2 ? 1667497984 : 1651965952;
        // For actualId 7: tens 0 gives 48, units 7 gives 55, so idChars = 48 | 55 << 8 = 14128.
        int tensDigit = actualId / 10;
        int tensChar = tensDigit + 48;
        int unitsDigit = actualId % 10;
        int unitsChar = unitsDigit + 48;
        // Two ASCII digits of the id: tens in the low byte, units in the next byte
        int idChars = tensChar | (unitsChar << 8);
        trackTypeString |= idChars;
        this.Track = trackTypeString;
        if (index4x == 2) {
            isValidId = true;
        } else {
            isValidId = false;
        }
        if (isValidId) {
            this.firstSamples = 0x62640000 | idChars;
        } else {
            this.firstSamples = -1;
        }
        this.durationUs = new long[512];
        this.reconstructedAudioMixingMode = new int[512];
    }

    public SeekPoint getSeekPoint(int index) {
        long seekTimeUs = this.reconstructedAudioMixingMode[index];
        long startTimeUs = this.mediaId3;
        // The division happens before the multiply, so the factor is truncated: mediaId3 1000000
        // and AACFrameSize 30 give 33333, and entry 60 yields 1999980.
        long AACFrameArrayIndex = startTimeUs * 1 / this.AACFrameSize;
        long timeUs = AACFrameArrayIndex * seekTimeUs;
        return new SeekPoint(timeUs, this.durationUs[index]);
    }

    public SeekMap.SeekPointPair getSeekPoints(long timeUs) {
        long seekTimeUs = this.mediaId3 * 1;
        int targetTimeUs = this.AACFrameSize;
        int seekTime = (int) (timeUs / (seekTimeUs / targetTimeUs));
        int nextIndex = Util.binarySearch(this.reconstructedAudioMixingMode, seekTime, true, true);
        int goodSeekTime = this.reconstructedAudioMixingMode[nextIndex];
        // An exact match returns one point twice; otherwise the following slot is paired when it
        // lies inside the arrays.
        if (goodSeekTime == seekTime) {
            SeekPoint earlierSeekPoint = getSeekPoint(nextIndex);
            return new SeekMap.SeekPointPair(earlierSeekPoint, earlierSeekPoint);
        }
        SeekPoint earlierSeekPoint = getSeekPoint(nextIndex);
        int start = nextIndex + 1;
        int end = this.durationUs.length;
        if (start < end) {
            return new SeekMap.SeekPointPair(earlierSeekPoint, getSeekPoint(start));
        } else {
            return new SeekMap.SeekPointPair(earlierSeekPoint, earlierSeekPoint);
        }
    }
}
