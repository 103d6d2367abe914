/*
 * Holds the decryption parameters for a sample next to a platform MediaCodec.CryptoInfo, and adds
 * pattern data only on newer platforms.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo platformInfo;

    public final PatternInfo patternInfo;

    public int cryptoMode;

    public int[] numBytesOfClearData;

    public int[] numBytesOfEncryptedData;

    public int numSubSamples;

    public int clearBlocks;

    public int encryptedBlocks;

    public byte[] key;

    public byte[] iv;

    public CryptoInfoHolder() {
        MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        this.platformInfo = cryptoInfo;
        // Pattern encryption needs API 24, so patternInfo stays null on older platforms and any
        // caller must check it before use.
        this.patternInfo = Util.sdkInt >= 24 ? new PatternInfo(cryptoInfo) : null;
    }

    public static final class PatternInfo {
        public final MediaCodec.CryptoInfo cryptoInfo;

        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternInfo(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            PatternSupport.ensureLoaded();
            pattern = PatternFactory.create();
        }
    }
}
