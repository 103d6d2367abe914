/*
 * Sizes the pager to fit the current page. Every child is measured at its natural height, raised
 * to at least the minHeight attribute, and the height of the page at currentPage becomes the
 * pager's exact height.
 */
package com.belmelio.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.PagerHeightAdjuster;

/**
 * ViewPager that takes the measured height of the current page, at least the minimum height.
 */
public class WrappedViewPager extends ViewPager {
    public final ArrayList<Integer> childHeights = new ArrayList<>(getChildCount());
    public int minChildHeight = 0;
    public int currentPage = 0;

    public WrappedViewPager(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.minHeight});
        // Without a minHeight attribute, the negative default sits below any measured height, so
        // the clamp in onMeasure changes nothing.
        minChildHeight = styledAttrs.getDimensionPixelOffset(0, -666);
        styledAttrs.recycle();

        addOnPageChangeListener(new PagerHeightAdjuster(this));
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        childHeights.clear();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its full content height instead of the pager's
            // bound.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();

            h = h < minChildHeight ? minChildHeight : h;
            childHeights.add(i, h);
        }

        // With 3 children, a currentPage of 2 gives that page's height exactly, while a
        // currentPage of 3 is out of range, so the parent's own spec is passed through.
        final int finalHeight = childHeights.size() - 1 >= currentPage ?
                MeasureSpec.makeMeasureSpec(childHeights.get(currentPage), MeasureSpec.EXACTLY) :
                heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, finalHeight);
    }
}
