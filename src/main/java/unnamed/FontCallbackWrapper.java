/*
 * Wraps a font-loading callback. A loaded typeface is first applied to the given TextPaint through
 * the FontLoader and then passed to the wrapped callback. Failures are passed on unchanged with
 * their reason.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class FontCallbackWrapper extends TypedResult {
   public final FontLoader fontLoader;
   public final Context context;
   public final TextPaint textPaint;
   public final TypedResult callback;

   public FontCallbackWrapper(FontLoader fontLoader, Context context, TextPaint textPaint, TypedResult callback) {
      super(1);
      this.fontLoader = fontLoader;
      this.context = context;
      this.textPaint = textPaint;
      this.callback = callback;
   }

   @Override
   public final void onFailure(int reason) {
      this.callback.onFailure(reason);
   }

   @Override
   public final void onSuccess(@NonNull Typeface typeface, boolean synchronous) {
      TextPaint paint = this.textPaint;
      // The paint is updated before the wrapped callback runs, so that callback sees the paint
      // already using the new typeface.
      this.fontLoader.applyFont(this.context, paint, typeface);
      this.callback.onSuccess(typeface, synchronous);
   }
}
