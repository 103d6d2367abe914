/*
 * Stand-in for com.crystal:crystalrangeseekbar's CrystalRangeSeekbar (a JitPack library, not
 * served). Only what the price filters (LongStayFilterFragment, SortFilterFragment) call: the
 * limits and the start of the selected range, applied with apply(), which reports the selected
 * range to the change listener as the library does when it lays out. A plain view: it draws no
 * thumbs, so the range stays the one the screen set.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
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

    public Number getSelectedMinValue() {
        return minStartValue;
    }

    public Number getSelectedMaxValue() {
        return maxStartValue;
    }
}
