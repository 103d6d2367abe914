/*
 * Maps a cache key to the hex string of its SHA-256 digest. Results are memoized in a bounded
 * cache sized 1000, and digests are drawn from a thread-safe pool created with 10.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class DigestHelper {
  public final BoundedCache<CacheKey, String> cache = new BoundedCache<>(1000L);
  public final ObjectPools.Pool digestPool =
      ObjectPools.threadSafe(10, new DigestFactory());

  /**
   * The digest is computed outside the cache lock, so two threads may compute the same key, and
   * either result is the same string. The put also runs on a cache hit.
   */
  public final String getKey(CacheKey key) {
    String id;
    synchronized (cache) {
      id = cache.get(key);
    }
    if (id == null) {
      id = calculateKey(key);
    }
    synchronized (cache) {
      cache.put(key, id);
    }
    return id;
  }

  public final String calculateKey(CacheKey key) {
    Object acquired = digestPool.acquire();
    Preconditions.checkNotNull(acquired);
    DigestHelper.DigestHolder digestHolder = (DigestHelper.DigestHolder) acquired;
    String id;
    try {
      key.updateDigest(digestHolder.digest);
      // MessageDigest.digest() also resets the digest, so the pooled instance starts clean for its
      // next user.
      byte[] bytes = digestHolder.digest.digest();
      // Hex-encode the digest into the shared buffer.
      char[] hexChars = Util.DIGEST_BUFFER;
      // The shared buffer is locked because every caller writes into it. Each byte becomes two hex
      // digits, high nibble first; for example, 0x3A gives the digits for 3 then 10.
      synchronized (hexChars) {
        for (int i = 0; i < bytes.length; i++) {
          int value = bytes[i] & 0xff;
          int index = i * 2;
          char[] hexDigits = Util.HEX_DIGITS;
          hexChars[index] = hexDigits[value >>> 4];
          hexChars[index + 1] = hexDigits[value & 0xf];
        }
        id = new String(hexChars);
      }
    } finally {
      // Released in finally, so a throwing updateDigest still returns the digest to the pool.
      digestPool.release(digestHolder);
    }
    return id;
  }

  public static final class DigestHolder implements ObjectPools.Poolable {
    public final StateVerifier.Default builder = new StateVerifier.Default();
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @NonNull
    @Override
    public final StateVerifier.Default getVerifier() {
      return builder;
    }
  }
}
