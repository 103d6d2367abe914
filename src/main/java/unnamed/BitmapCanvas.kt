/*
 * Canvas subclass that draws straight onto the bitmap given at construction.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapCanvas(bitmap: Bitmap) : Canvas(bitmap)
