/*
 * Static tint helpers. applyTint wraps and mutates a drawable when a tint list is given. setTint
 * applies or clears a single color, using a color filter on API 21 and DrawableCompat on other
 * levels.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {

  public static Drawable applyTint(Drawable drawable, ColorStateList tintList, PorterDuff.Mode mode) {

    boolean needsSetDrawableTintListDirect =  Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

    if (drawable == null) {
      return null;
    } else {
      // Only the mode is set here, not the list itself. Below API 23, a drawable with no tint list
      // is still mutated in place and returned unwrapped.
      if (tintList != null) {
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (mode != null) {
          DrawableCompat.setTintMode(drawable, mode);
        }
      } else if (needsSetDrawableTintListDirect) {
        drawable.mutate();
      }

      return drawable;
    }
  }

  public static void setTint(@NonNull Drawable drawable, int color) {
    // A color of 0 clears the tint rather than tinting to transparent.
    boolean ifNotZero = color != 0;

    // API 21 tints through a color filter instead
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      if (ifNotZero) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      } else {
        drawable.setColorFilter(null);
      }
    } else if (ifNotZero) {
      DrawableCompat.setTint(drawable, color);
    } else {
      DrawableCompat.setTintList(drawable, null);
    }
  }
}
