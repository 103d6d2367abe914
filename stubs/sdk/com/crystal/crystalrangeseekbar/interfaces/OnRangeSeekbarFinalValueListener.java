/*
 * Stand-in for com.crystal:crystalrangeseekbar (not served): the listener told of the range the
 * user settles on.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
