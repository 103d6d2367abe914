/*
 * Empty marker interface; the annotation turns off the lint UnknownNullness check for it.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"UnknownNullness"})
public interface UnknownNullnessMarker {
}
