/*
 * Pool factory that wraps a new SHA-256 MessageDigest in a DigestHolder; a missing algorithm is
 * rethrown as an unchecked RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements ObjectPools.Factory {
    @Override
    public final Object create() {
      try {
        return new DigestHelper.DigestHolder(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }
    }
}
