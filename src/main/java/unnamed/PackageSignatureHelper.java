/*
 * Returns the SHA-1 digest of a package's signing certificate bytes when the package has exactly
 * one signature. It returns null when there are no signatures or several, or when no SHA1
 * MessageDigest can be obtained.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatureHelper {

    @Deprecated
    public static byte[] getSignatureHash(@NonNull Context context, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Package info is requested with the GET_SIGNATURES flag, and an unknown package surfaces
        // as the declared NameNotFoundException.
        PackageInfo packageInfo = PackageManagerAccess.of(context).getPackageInfo(PackageManager.GET_SIGNATURES, packageName);
        Signature[] signatures = packageInfo.signatures;
        // A null array, or one with more than one signature, falls through to return null, so a
        // package with several certificates yields no hash.
        if (signatures != null && signatures.length == 1) {
            MessageDigest messageDigest = null;
            // Up to two attempts to obtain the SHA1 digest.
            for (int i = 0; i < 2; i++) {
                try {
                    messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
            if (messageDigest == null) {
                return null;
            }
            // The digest of the sole certificate is a 20-byte array.
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
}
