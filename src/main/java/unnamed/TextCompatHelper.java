/*
 * Static wrappers for platform APIs: one creates a PrecomputedText.Params builder from a paint,
 * the other makes an ImageDecoder allocate hardware bitmaps.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextCompatHelper {
	public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
		return new PrecomputedText.Params.Builder(textPaint);
	}

	public static void setAllocator(ImageDecoder imageDecoder) {
		imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
	}
}
