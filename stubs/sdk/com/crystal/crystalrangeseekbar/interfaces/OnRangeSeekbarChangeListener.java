/*
 * Stand-in for com.crystal:crystalrangeseekbar (not served): the listener told of each change of
 * the selected range.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
