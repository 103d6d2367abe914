/*
 * Stand-in for com.crystal:crystalrangeseekbar's CrystalRangeSeekbar (a JitPack library, not
 * served). Only what the price filters (LongStayFilterFragment, SortFilterFragment) call: the
 * limits and the start of the selected range, applied with apply(), which reports the selected
 * range to the change listener as the library does when it lays out. A plain bar with two round
 * thumbs: a drag moves the nearer thumb (the change listener hears each move, the final value
 * listener the range when the finger lifts).
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private float minValue;
    private float maxValue = 100f;
    private float minStartValue;
    private float maxStartValue = 100f;
    private int dataType;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    /** The thumbs' diameter, the bar's height. */
    private final float thumb = 28 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The thumb a drag moves: 1 the minimum's, 2 the maximum's, 0 none. */
    private int dragged;

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    /** Takes the set limits and start values; the start values are clamped into the limits. */
    public void apply() {
        minStartValue = Math.max(minValue, Math.min(minStartValue, maxValue));
        maxStartValue = Math.max(minStartValue, Math.min(maxStartValue, maxValue));
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) thumb + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Where on the bar a value lies. */
    private float xOf(float value) {
        float from = getPaddingLeft() + thumb / 2;
        float to = getWidth() - getPaddingRight() - thumb / 2;
        return maxValue <= minValue ? from : from + (value - minValue) / (maxValue - minValue) * (to - from);
    }

    /** The value at a place on the bar, within the limits. */
    private float valueAt(float x) {
        float from = getPaddingLeft() + thumb / 2;
        float to = getWidth() - getPaddingRight() - thumb / 2;
        float part = to <= from ? 0 : Math.max(0, Math.min(1, (x - from) / (to - from)));
        return minValue + part * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + thumb / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(xOf(minValue), y - thumb / 10, xOf(maxValue), y + thumb / 10, paint);
        paint.setColor(0xFFE53935);
        canvas.drawRect(xOf(minStartValue), y - thumb / 10, xOf(maxStartValue), y + thumb / 10, paint);
        canvas.drawCircle(xOf(minStartValue), y, thumb / 2, paint);
        canvas.drawCircle(xOf(maxStartValue), y, thumb / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(value - minStartValue);
                float toMax = Math.abs(value - maxStartValue);
                dragged = toMin < toMax || (toMin == toMax && value < minStartValue) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb goes to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged == 1) {
                    minStartValue = Math.min(value, maxStartValue);
                } else if (dragged == 2) {
                    maxStartValue = Math.max(value, minStartValue);
                }
                invalidate();
                if (changeListener != null) {
                    changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != 0 && finalValueListener != null) {
                    finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                dragged = 0;
                return true;
            default:
                return false;
        }
    }

    public Number getSelectedMinValue() {
        return minStartValue;
    }

    public Number getSelectedMaxValue() {
        return maxStartValue;
    }
}
