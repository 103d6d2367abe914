/*
 * Arranges RecyclerView items like a LinearLayoutManager but reports that it cannot scroll
 * vertically; the four-argument constructor is the one RecyclerView calls when this manager is
 * named in layout XML.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Only canScrollVertically is overridden, and it always returns false.
 */
public class NonScrollableLayoutManager extends LinearLayoutManager {

    public NonScrollableLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }


}
