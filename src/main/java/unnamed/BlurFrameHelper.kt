/*
 * Captures what rootView draws under blurView into a small bitmap and blurs it in place. The
 * constructor calls resize with blurView's measured size, which allocates blurBitmap and
 * blurCanvas and sets initialized; drawBlur returns early until then. drawBlur clears the bitmap,
 * draws rootView into it through a translate and scale, then runs the lazily created renderer's
 * blur script over it. setPreDrawListenerEnabled removes preDrawListener from rootView's tree
 * observer before any add, so repeated calls do not register it twice.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.renderscript.Allocation
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.math.ceil

public class BlurFrameHelper(
   val blurView: BlurView,
   val rootView: ViewGroup,
   var scaleFactor: Int
) {
   var blurBitmap: Bitmap? = null
   var blurCanvas: BitmapCanvas? = null
   var initialized: Boolean = false
   /**
    * Built on the first read of value; resize reads it unconditionally, so the renderer exists
    * once construction finishes.
    */
   val blurRendererLazy: Lazy<BlurRenderer> = lazy { BlurRenderer(blurView.context) }
   var blurRadius: Float = 16.0F
   val rootLocation: IntArray = IntArray(2)
   val blurViewLocation: IntArray = IntArray(2)
   val preDrawListener: BlurPreDrawListener = BlurPreDrawListener(this)
   var enabled: Boolean = true
   val paint: Paint = Paint(2)

   init {
      resize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
   }

   public fun drawBlur() {
      if (enabled && initialized) {
         val canvas: BitmapCanvas = blurCanvas ?: return;
         val blurBitmap: Bitmap? = this.blurBitmap;
         if (blurBitmap != null) {
            blurBitmap.eraseColor(0);
         }

         canvas.save();
         rootView.getLocationOnScreen(rootLocation);
         blurView.getLocationOnScreen(blurViewLocation);
         val offsetX: Int = blurViewLocation[0] - rootLocation[0];
         val offsetY: Int = blurViewLocation[1] - rootLocation[1];
         // Ratio of view size to bitmap size: a 1080x1920 view over a 192x342 bitmap gives scaleX
         // 5.625 and scaleY about 5.61.
         val scaleY: Float = blurView.getHeight().toFloat() / this.blurBitmap!!.getHeight();
         val scaleX: Float = blurView.getWidth().toFloat() / this.blurBitmap!!.getWidth();
         // Translating before scaling puts blurView's top-left corner at the bitmap origin: with
         // offsetX 45 and scaleX 5.625 the translate is -8, and 45 / 5.625 - 8 = 0.
         val translateX: Float = -offsetX / scaleX;
         val translateY: Float = -offsetY / scaleY;
         this.blurCanvas?.translate(translateX, translateY);
         val one: Float = 1.0F;
         this.blurCanvas?.scale(one / scaleX, one / scaleY);
         rootView.draw(canvas);
         canvas.restore();
         val bitmap: Bitmap? = this.blurBitmap;
         if (bitmap != null) {
            // Blur the bitmap in place; the output allocation is recreated only when the bitmap size changes
            val renderer: BlurRenderer = blurRendererLazy.value;
            val radius: Float = blurRadius;
            val input: Allocation = Allocation.createFromBitmap(renderer.renderScript, bitmap);
            // The output allocation is kept across frames and rebuilt only when the bitmap size
            // differs from the cached size.
            if (!(bitmap.getHeight() == renderer.cachedHeight && bitmap.getWidth() == renderer.cachedWidth)) {
               renderer.allocation?.destroy();
               renderer.allocation = Allocation.createTyped(renderer.renderScript, input.getType());
               renderer.cachedWidth = bitmap.getWidth();
               renderer.cachedHeight = bitmap.getHeight();
            }
            renderer.blurScript.setRadius(radius);
            renderer.blurScript.setInput(input);
            renderer.blurScript.forEach(renderer.allocation);
            renderer.allocation?.copyTo(bitmap);
            // The input allocation wraps only this frame's bitmap, so it is destroyed once the
            // result is copied back.
            input.destroy();
         }
         this.blurBitmap = bitmap;
         blurRendererLazy.value;
      }
   }

    fun setPreDrawListenerEnabled(listen: Boolean) {
      val observer: ViewTreeObserver = rootView.getViewTreeObserver();
      observer.removeOnPreDrawListener(preDrawListener);
      if (listen) {
         rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
      }

   }

    fun resize(width: Int, height: Int) {
      blurRendererLazy.value;
      // Sizes are divided by 8 and rounded up, so for non-negative sizes only a zero width or
      // height gives 0.
      val scaledHeight: Int = ceil(height.toFloat() / 8).toInt();
      val scaledWidth: Int = ceil(width.toFloat() / 8).toInt();
      val empty: Boolean;
      if (scaledWidth != 0 && scaledHeight != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         // A zero-sized view skips drawing and leaves the bitmap, canvas and initialized
         // unchanged.
         blurView.setWillNotDraw(true);
      } else {
         blurView.setWillNotDraw(false);
         val downscaledWidth: Int = ceil(width.toFloat() / 8).toInt();
         // Round the bitmap width up to a multiple of 64
         var alignedWidth: Int = downscaledWidth;
         if (downscaledWidth % 64 != 0) {
            // For example, a width of 1080 gives 135, which is rounded up to 192.
            alignedWidth = downscaledWidth / 64 * 64 + 64;
         }

         // The height keeps the view's aspect ratio at the aligned width: 1920 / (1080 / 192) =
         // 341.33, rounded up to 342.
         val bitmapHeight: Int = ceil(height.toFloat() / (width.toFloat() / alignedWidth)).toInt();
         blurRendererLazy.value;
         val bitmap: Bitmap? = Bitmap.createBitmap(alignedWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
         blurBitmap = bitmap;
         blurCanvas = if (bitmap == null) null else BitmapCanvas(bitmap);
         // Set only in this branch, so drawBlur stays idle until a resize with a non-empty size.
         this.initialized = true;
      }
   }
}
