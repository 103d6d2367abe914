/*
 * Immutable holder for a URI and four values. A null uri is rejected with NullPointerException,
 * and the other values are stored as given.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class MediaRequest {

  public final Uri uri;

  public final int position;

  public final int length;

  public final boolean enabled;

  public final int flags;

  @Deprecated
  public MediaRequest(@NonNull Uri uri, int position, int length, boolean enabled, int flags) {
    this.uri = Objects.requireNonNull(uri);
    this.position = position;
    this.length = length;
    this.enabled = enabled;
    this.flags = flags;
  }
}
