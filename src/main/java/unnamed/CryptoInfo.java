/*
 * Holds sample encryption settings and derives from them a SampleOutput.CryptoConfig, using the
 * scheme, the key ID and the block pattern counts.
 */
package unnamed;

public final class CryptoInfo {
    public final boolean encrypted;
    public final int ivSize;
    public final byte[] constantIv;
    public final SampleOutput.CryptoConfig cryptoConfig;
    public final String scheme;

    public CryptoInfo(boolean encrypted, String scheme, int ivSize, byte[] keyId, int encryptedBlocks, int clearBlocks, byte[] constantIv) {

        // The condition is true only when exactly one IV source is given: a null constantIv with a
        // non-zero ivSize, or a constantIv with ivSize 0. A null scheme gets mode 1.
        Logger3.checkArgument((constantIv == null) ^ (ivSize == 0));
        this.encrypted = encrypted;
        this.scheme = scheme;
        this.ivSize = ivSize;
        this.constantIv = constantIv;
        // the "cbc1" and "cbcs" schemes use mode 2, every other scheme mode 1
        this.cryptoConfig =
                new SampleOutput.CryptoConfig(
                        /* cryptoMode= */ scheme != null && (scheme.equals("cbc1") || scheme.equals("cbcs"))
                                ? 2
                                : 1,
                        keyId,
                        encryptedBlocks,
                        clearBlocks);
    }
}
