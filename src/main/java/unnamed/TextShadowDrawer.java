/*
 * Draws a block of text onto a canvas with an optional background rectangle and one of four
 * outline or shadow effects, or draws a cached bitmap instead when live drawing is off. Callers
 * fill the public fields (layouts, colors, translation, padding, effect type) before calling draw.
 * The constructor only reads the theme's line spacing and sizes the stroke and shadow from screen
 * density. The three paints are reused across calls, so draw clears the shadow layer when it
 * finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextShadowDrawer {

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;

    public float textSize;
    public float scale;
    public float alpha;
    public float pivotX;
    public float letterSpacing;
    public float lineSpacing;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public Bitmap bitmap;
    public CharSequence text;
    public Layout.Alignment alignment;
    public Rect bitmapRect;
    public StaticLayout layout;
    public StaticLayout shadowLayout;
    public int maxWidth;
    public int textColor;
    public int width;
    public int maxLines;
    public int shadowColor;
    public int translateX;
    public int translateY;
    public int gravity;
    public int effectType;

    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;

    // text border/shadow
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;

    public float cornerRadius;
    public int backgroundColor;
    public int backgroundPadding;

    public TextShadowDrawer(Context context) {


    // A null attribute set with no default style reads the values from the theme; the fallbacks
    // are 0 px extra spacing and a 1.0 multiplier.
    final TypedArray textViewTypedArray = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);

        this.lineSpacingExtra = (float)textViewTypedArray.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = textViewTypedArray.getFloat(1, 1.0F);
        // The TypedArray must be recycled once its values are read.
        textViewTypedArray.recycle();
        // Stroke width, shadow radius and shadow offset all equal 2 dp rounded to whole pixels;
        // for example 480 dpi gives round(2 * 480 / 160) = 6.
        this.strokeWidth = (float)Math.round(2.0F * (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

     public final void draw(Canvas canvas, boolean shouldDraw) {
        if (shouldDraw==true) {
            final StaticLayout textLayout = this.layout;
            final StaticLayout textShadowLayout = this.shadowLayout;

            // Both layouts must be set before drawing; if either is missing nothing is drawn, and
            // because this return comes before save() no restore is owed.
            if (textLayout == null || textShadowLayout == null) {
                return;
            }
            // Saves the canvas state so that restoreToCount at the end undoes the translation
            // below.
            final int pre = canvas.save();

            canvas.translate(this.translateX, this.translateY);

            final TextPaint textPaint = this.textPaint;
            final Paint backgroundPaint = this.backgroundPaint;
            final int currentBGhidden = Color.alpha(this.backgroundColor);

            // The background is drawn only when its color has a non-zero alpha. It widens the text
            // layout by backgroundPadding on each side but not vertically.
            if (currentBGhidden > 0) {
                backgroundPaint.setColor(this.backgroundColor);
                canvas.drawRect(
                        -this.backgroundPadding,
                        0.0f,
                        (float)(textLayout.getWidth() + this.backgroundPadding),
                        (float)textLayout.getHeight(),
                        backgroundPaint
                        );
            }

            // Effect 1 draws an outline: the shadow layout is stroked and filled in shadowColor
            // with round joins, and the main text is later filled over it.
            if (this.effectType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.strokeWidth);
                textPaint.setColor(this.shadowColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textShadowLayout.draw(canvas);
            } else {
                final float currentShadowRadius = this.shadowRadius;

                // Effect 2 adds only a shadow layer, so the final text draw casts a shadowColor
                // shadow shifted down and right by shadowOffset.
                if (this.effectType == 2) {
                    textPaint.setShadowLayer(currentShadowRadius, this.shadowOffset, this.shadowOffset, this.shadowColor);
                } else if (this.effectType == 3 || this.effectType == 4) {
                    // Effects 3 and 4 swap the colors of the two passes: effect 3 uses -1 for the
                    // up-left pass and shadowColor for the down-right pass, and effect 4 the
                    // reverse.
                    final boolean currentShadowOffsetDirection = this.effectType == 3;

                    final int outerShadowColor = currentShadowOffsetDirection ? -1 : this.shadowColor;
                    final int innerShadowColor = currentShadowOffsetDirection ? this.shadowColor : -1;

                    // Both passes shift by half the radius; a 6 px radius gives 3 px, up-left for
                    // the shadow layout pass and down-right for the final text pass.
                    final float currentShadowOffset = 0.5f * currentShadowRadius;

                    textPaint.setColor(this.textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(currentShadowRadius, -currentShadowOffset, -currentShadowOffset, outerShadowColor);
                    textShadowLayout.draw(canvas);
                    textPaint.setShadowLayer(currentShadowRadius, currentShadowOffset, currentShadowOffset, innerShadowColor);
                }
            }

            // Every path ends by filling the main layout in textColor, with any shadow layer set
            // above applied to this draw. The style reset undoes effect 1's stroke, and clearing
            // the shadow layer afterwards keeps the shared paint from carrying a shadow into later
            // calls.
            textPaint.setColor(this.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textLayout.draw(canvas);
            textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
            canvas.restoreToCount(pre);
        } else {
            // When shouldDraw is false, the cached bitmap is scaled into bitmapRect; a null source
            // rectangle means the whole bitmap.
            canvas.drawBitmap(this.bitmap, null, this.bitmapRect, this.bitmapPaint);
        }
    }
}
