/*
 * Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (ScrollingPagerIndicator), which is not
 * served: the members the app calls. It keeps the dot count and the current page of the pager it is
 * attached to and draws one dot a page, the current one filled, each dot (the library's default 6dp)
 * in a square twice its size.
 */
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingPagerIndicator extends View {
    private int dotCount;
    private int currentPosition;
    private PagerAttacher<?> currentAttacher;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    /** Attaches to a pager (RecyclerView, ViewPager or ViewPager2) through its attacher, detaching any earlier one. */
    public <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
        detachFromPager();
        attacher.attachToPager(this, pager);
        currentAttacher = attacher;
    }

    public void detachFromPager() {
        if (currentAttacher != null) {
            currentAttacher.detachFromPager();
            currentAttacher = null;
        }
    }

    public void setDotCount(int count) {
        dotCount = count;
        if (currentPosition >= count) {
            currentPosition = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setCurrentPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, Math.max(0, dotCount - 1)));
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Its row of dots: a square twice the dot's size a dot (onDraw's radius is a quarter of the height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dotCount * 2 * dotSize, widthMeasureSpec), resolveSize(2 * dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        for (int i = 0; i < dotCount; i++) {
            paint.setAlpha(i == currentPosition ? 255 : 90);
            canvas.drawCircle(radius * 2 + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }

    /** How the indicator follows one kind of pager. */
    public interface PagerAttacher<T> {
        void attachToPager(ScrollingPagerIndicator indicator, T pager);

        void detachFromPager();
    }
}
