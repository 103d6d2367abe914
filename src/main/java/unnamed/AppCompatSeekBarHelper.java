/*
 * Extends a progress-bar helper so a SeekBar takes its thumb and an optional tick-mark drawable
 * from styled attributes, and can draw tick marks spread evenly across its track.
 * loadFromAttributes swaps in the new tick-mark drawable and records any tint or tint mode.
 * applyTickMarkTint then wraps and tints that drawable. drawTickMarks paints it from the state
 * these calls leave in tickMark and the tint fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class AppCompatSeekBarHelper extends ProgressBarHelper {
    /**
     * These flags record whether a tint or tint-mode attribute was found, and applyTickMarkTint
     * wraps the drawable only when at least one of them is set.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public final SeekBar seekBar;

    public AppCompatSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] iArr = AppCompatStyleable.AppCompatSeekBar;
        TypedArrayWrapper rh = TypedArrayWrapper.obtainStyledAttributes(context, attributeSet, iArr, i);
        SeekBar seekBar = this.seekBar;
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), iArr, attributeSet, rh.typedArray, i);
        Drawable drawable = rh.getDrawable(AppCompatStyleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            this.seekBar.setThumb(drawable);
        }
        Drawable drawable2 = rh.getDrawableIfKnown(AppCompatStyleable.AppCompatSeekBar_tickMark);
        // The old drawable's callback is cleared before replacement, so it stops invalidating the
        // seek bar.
        Drawable drawable3 = this.tickMark;
        if (drawable3 != null) {
            drawable3.setCallback(null);
        }
        this.tickMark = drawable2;
        if (drawable2 != null) {
            drawable2.setCallback(this.seekBar);
            // The new drawable takes the seek bar's layout direction and current drawable state,
            // so it matches the bar before its first draw.
            DrawableCompat.setLayoutDirection(drawable2, ViewCompat.LayoutDirectionImpl.getLayoutDirection(this.seekBar));
            if (drawable2.isStateful()) {
                drawable2.setState(this.seekBar.getDrawableState());
            }
            // This call still uses the tint fields as they were before this load. The call after
            // the tint attributes are read applies the new ones.
            applyTickMarkTint();
        }
        this.seekBar.invalidate();
        int i2 = AppCompatStyleable.AppCompatSeekBar_tickMarkTintMode;
        if (rh.hasValue(i2)) {
            // When the stored int is not a known mode, the current tickMarkTintMode is kept.
            this.tickMarkTintMode = PorterDuffCompat.parseTintMode(rh.getInt(i2, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int i3 = AppCompatStyleable.AppCompatSeekBar_tickMarkTint;
        if (rh.hasValue(i3)) {
            this.tickMarkTintList = rh.getColorStateList(i3);
            this.hasTickMarkTint = true;
        }
        // The attribute wrapper is recycled once every value has been read, so it must not be used
        // after this line.
        rh.recycle();
        applyTickMarkTint();
    }

    /**
     * Does nothing without a tick mark or when neither flag is set. Otherwise tickMark becomes a
     * wrapped, mutated copy, so the tint does not affect other users of the same drawable, and its
     * state is synced with the seek bar again.
     */
    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            if (this.hasTickMarkTint || this.hasTickMarkTintMode) {
                Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
                this.tickMark = wrapped;
                if (this.hasTickMarkTint) {
                    DrawableCompat.TintImpl.setTintList(wrapped, this.tickMarkTintList);
                }
                if (this.hasTickMarkTintMode) {
                    DrawableCompat.TintImpl.setTintMode(this.tickMark, this.tickMarkTintMode);
                }
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    /**
     * Draws max + 1 marks, and none when there is no drawable or max is 1 or less. With width 300,
     * padding 10 on each side and max 4, the spacing is 280 / 4 = 70, so marks sit at x = 10, 80,
     * 150, 220 and 290 on the vertical centre line.
     */
    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // The bounds are centred on the origin. A negative, unknown intrinsic size falls
                // back to a half-extent of 1, which gives a 2×2 box.
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMark.setBounds(-i, -i2, i, i2);
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                // The saved count undoes every translation made in the loop.
                int save = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0F);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
