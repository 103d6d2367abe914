/*
 * Stand-in for ScratchCardLayout (dev.skymansandy:scratchcardlayout, a JitPack library, not served):
 * a FrameLayout whose children stay covered by the scratch drawable until the user rubs it off.
 * Only what the reward dialog calls: the cover drawable, the share that reveals everything, turning
 * scratching on, the listener, and revealing at once. The scratched share is counted on a 10 x 10
 * grid of the card: each touched cell counts once.
 */
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {
    private static final int GRID = 10;

    private Drawable scratchDrawable;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private ScratchListener listener;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount = 0;
    private boolean started = false;
    private boolean revealed = false;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setRevealFullAtPercent(int percent) {
        revealFullAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    public void setScratchListener(ScratchListener scratchListener) {
        listener = scratchListener;
    }

    /** Removes the whole cover and reports the card finished (once). */
    public void revealScratch() {
        if (revealed) {
            return;
        }
        revealed = true;
        invalidate();
        if (listener != null) {
            listener.onScratchFinished();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratchEnabled && !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || revealed || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.onScratchStarted();
            }
        }
        int column = Math.min(GRID - 1, Math.max(0, (int) (event.getX() * GRID / getWidth())));
        int row = Math.min(GRID - 1, Math.max(0, (int) (event.getY() * GRID / getHeight())));
        int cell = row * GRID + column;
        if (!scratched[cell]) {
            scratched[cell] = true;
            scratchedCount++;
            int percent = scratchedCount * 100 / (GRID * GRID);
            if (listener != null) {
                listener.onScratchProgress(this, percent);
            }
            if (percent >= revealFullAtPercent) {
                revealScratch();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!revealed && scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(canvas);
        }
    }
}
