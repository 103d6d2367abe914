/*
 * Fills a triangle that spans the whole view and points in one of four directions. The direction
 * and colour come from XML attributes when present and can be changed at runtime. The path is
 * rebuilt from the current width and height on every draw, so a resize or a setter call only needs
 * to invalidate.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.belmelio.app.R;

public class TriangleView extends View {

	public static enum Direction {
		LEFT, UP, RIGHT, DOWN
	}

	public Paint fillPaint;
	public Direction direction;
	public int color;

	public TriangleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		direction = Direction.LEFT;
		color = 0xFF757575;
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TriangleView);
			// Attribute index 1 maps 0 to 3 onto LEFT, UP, RIGHT and DOWN; any other value also
			// falls to DOWN.
			switch (a.getInt(1, 0)) {
				case 0:
					direction = Direction.LEFT;
					break;
				case 1:
					direction = Direction.UP;
					break;
				case 2:
					direction = Direction.RIGHT;
					break;
				case 3:
				default:
					direction = Direction.DOWN;
					break;
			}
			color = a.getColor(0, color);
			a.recycle();
		}
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);
		fillPaint.setAntiAlias(true);
	}

	private Path getTrianglePath() {
		Path p = new Path();
		Point a, b, c;
		int w = getWidth(), h = getHeight();
		switch (direction) {
			case LEFT:
				// Points a and b form the flat edge and c is the tip. For LEFT with w 20 and h 10,
				// the points are (20,0), (20,10) and (0,5), with h / 2 rounding down on odd sizes.
				a = new Point(w, 0);
				b = new Point(w, h);
				c = new Point(0, h / 2);
				break;
			case UP:
				a = new Point(0, h);
				b = new Point(w, h);
				c = new Point(w / 2, 0);
				break;
			case RIGHT:
				a = new Point(0, 0);
				b = new Point(0, h);
				c = new Point(w, h / 2);
				break;
			case DOWN:
			default:
				a = new Point(0, 0);
				b = new Point(w, 0);
				c = new Point(w / 2, h);
		}
		// The path is left open; drawing it with a FILL paint closes it implicitly.
		p.moveTo(a.x, a.y);
		p.lineTo(b.x, b.y);
		p.lineTo(c.x, c.y);
		return p;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(getTrianglePath(), fillPaint);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		invalidate();
	}

	public void setColor(int color) {
		// Redraws only when the colour actually changes.
		if (this.color != color) {
			this.color = color;
			if (fillPaint != null)
				fillPaint.setColor(color);
			invalidate();
		}
	}

	public void setDirection(Direction direction) {
		if (direction != this.direction) {
			this.direction = direction;
		}
		invalidate();
	}

}
