/*
 * ViewPager that advances one page every scrollTime milliseconds by posting scrollRunnable on a
 * main-thread Handler. startAutoScroll schedules a run, and each run reschedules itself before
 * changing page. Scrolling therefore continues until stopAutoScroll removes the pending run or the
 * adapter is absent or empty, and from the last page it wraps to page 0. During a touch a run only
 * reschedules, and detaching from the window cancels pending runs and drops the handler.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    public Runnable scrollRunnable;
    /**
     * Delay between pages in milliseconds; a new value from setScrollTime applies from the next
     * scheduled run.
     */
    public long scrollTime = 3500L;
    public boolean isRunning;
    public boolean isLooping;
    public boolean isTouching;
    public Handler handler;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // An absent or empty adapter stops scrolling instead of rescheduling.
                if (getAdapter() != null && getAdapter().getCount() != 0) {
                    if (isTouching) {
                        startAutoScroll();
                    } else {
                        int count = getAdapter().getCount();
                        int currentItem = getCurrentItem();
                        // startAutoScroll runs before the page change, so stopAutoScroll below can
                        // still cancel that next run.
                        if (currentItem <= count - 1) {
                            startAutoScroll();
                            if (currentItem == count - 1) {
                                setCurrentItem(0, true);
                            } else {
                                currentItem++;
                                setCurrentItem(currentItem, true);
                            }

                            // With isLooping set and a count of 5, moving from page 3 makes
                            // currentItem 4, which equals count - 1, so scrolling stops on the
                            // last page.
                            if (isLooping) {
                                if (currentItem == count - 1) {
                                    stopAutoScroll();
                                }
                            }
                        } else {
                            if (isLooping) {
                                stopAutoScroll();
                            }
                        }
                    }
                } else {
                    stopAutoScroll();
                }
            }
        };
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending runs are dropped on detach. startAutoScroll recreates the handler.
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
        }
        handler = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP, including ACTION_CANCEL, counts as touching.
        isTouching = ev.getAction() != MotionEvent.ACTION_UP;
        return super.onTouchEvent(ev);
    }

    public void stopAutoScroll() {
        this.isRunning = false;
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    public void startAutoScroll() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        this.isRunning = true;
        // Clearing isTouching here means a touch that never ended with ACTION_UP cannot hold
        // scrolling indefinitely.
        isTouching = false;
        handler.postDelayed(scrollRunnable, scrollTime);
    }


    public void setScrollTime(long scrollTime) {
        this.scrollTime = scrollTime;
    }

}
