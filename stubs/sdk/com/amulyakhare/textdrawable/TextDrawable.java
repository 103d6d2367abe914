/*
 * Stand-in for TextDrawable (com.amulyakhare:com.amulyakhare.textdrawable, a JitPack library, not
 * served): the letter avatars and numbered markers of the app. Only the builder calls the app makes:
 * a shape of one colour with the text drawn in its centre.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

/**
 * Fills an oval or rounded rectangle with one colour and draws the text centred on it. The
 * builder's settings are read once, when a shape is built. A negative font size, the default, is
 * half the shorter side of the bounds at draw time.
 */
public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Shape shape, String text, int color, Builder builder) {
        super(shape);
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        getPaint().setColor(color);
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        this.fontSize = builder.fontSize;
        textPaint.setColor(builder.textColor);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(fontSize < 0 ? Math.min(r.width(), r.height()) / 2f : fontSize);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    public static class Builder {
        private int textColor = 0xFFFFFFFF;
        private Typeface font = Typeface.DEFAULT;
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface typeface) {
            font = typeface;
            return this;
        }

        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, this);
        }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(new RoundRectShape(radii, null, null), text, color, this);
        }
    }
}
