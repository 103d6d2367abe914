/*
 * A Button that takes its shape from a GradientDrawable background and can show an
 * AnimatedProgressState spinner over itself. The constructor reads radii, spinner padding, colour
 * and inset from XML into Params. It turns the background into a mutable GradientDrawable and
 * animates its corner radius from maxRadius down to minRadius. While state is 1, onDraw builds and
 * starts a spinner sized to a centred square, then draws it on later frames while it runs.
 */
package com.belmelio.app.ui.widget.loading_button_lib.customViews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.belmelio.app.R;

import unnamed.AnimatedProgressState;
import androidx.core.content.ContextCompat;

public class CircularProgressButton extends Button {
    public AnimatedProgressState progressDrawable;
    public Params params;
    public GradientDrawable background;
    public int state;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == 1) {
            if (progressDrawable == null || !progressDrawable.running) {

                // A new spinner is built whenever none exists or the last one has stopped; on that
                // frame only the start happens and nothing is drawn from it.
                progressDrawable = new AnimatedProgressState(params.padding, params.color, this);

                // Centre a square progress area inside the button, shrunk by the inset
                int offset = (this.getWidth() - this.getHeight()) / 2;
                // Example: width 300, height 100, inset 10 gives offset 100, left 110, right 190,
                // top 10, bottom 90, an 80 by 80 square.
                int left = offset + params.inset.intValue();
                int right = this.getWidth() - offset - params.inset.intValue();
                int bottom = this.getHeight() - params.inset.intValue();
                int top = params.inset.intValue();

                progressDrawable.setBounds(left, top, right, bottom);
                progressDrawable.setCallback(this);
                progressDrawable.start();
            } else {
                progressDrawable.draw(canvas);
            }
        } else {
            if (state == 3) {
                throw null;
            }
        }

    }

    public final class Params {
        public float minRadius;
        public Float inset;
        public float maxRadius;
        public int color;
        public float padding;
    }

    public CircularProgressButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        params = new Params();
        // Inset starts at zero so onDraw can unbox it even when no attributes were given.
        params.inset = 0.0F;
        if (attrs == null) {
            try {
                // Any exception here, including a failed cast, leaves background null.
                this.background = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.shape_red_rect);
            } catch (Exception e) {
            }

        } else {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton, 0, 0);
            int[] array = {android.R.attr.background};
            TypedArray ba = ctx.obtainStyledAttributes(attrs, array, 0, 0);
            try {
                // A null drawable casts without error and leaves background null.
                background = (GradientDrawable) ba.getDrawable(0);
            } catch (ClassCastException e) {
                // A colour is wrapped in a new GradientDrawable and a state list gives its current
                // drawable; any other drawable type leaves background null.
                Drawable d = ba.getDrawable(0);
                if (d instanceof ColorDrawable) {
                    ColorDrawable cd = (ColorDrawable) d;
                    background = new GradientDrawable();
                    background.setColor(cd.getColor());
                } else if (d instanceof StateListDrawable) {
                    StateListDrawable sld = (StateListDrawable) d;
                    try {
                        background = (GradientDrawable) sld.getCurrent();
                    } catch (ClassCastException e1) {
                        throw new RuntimeException("Error reading background... Use a shape or a color in xml!", e1.getCause());
                    }
                }
            }
            // Indices follow the CircularProgressButton styleable; dimensions come back in pixels,
            // with defaults 0, 100, 10 and 0 and black for the colour.
            params.minRadius = a.getDimension(1, 0.0F);
            params.maxRadius = a.getDimension(0, 100.0F);
            params.padding = a.getDimension(4, 10.0F);
            params.color = a.getColor(2, ContextCompat.getColor(ctx, android.R.color.black));
            params.inset = a.getDimension(3, 0.0F);
            a.recycle();
            ba.recycle();
        }

        this.state = 2;

        if (background != null) {
            // mutate keeps the radius animation from changing other drawables that share this
            // one's constant state.
            background = (GradientDrawable) background.mutate();
        }
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(background, "cornerRadius", params.maxRadius, params.minRadius);
        cornerAnimation.start();
        this.setBackground(background);

    }

}
