package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The list/map flip of the hotel lists (ViewAnimationHelper.createFlipper): a 3D turn about the
 * vertical axis that hides fromView and shows toView halfway through. Started on the parent of
 * the two views.
 */
public final class ViewFlipHelper extends Animation {
    private Camera camera;

    /** The view shown before the flip; gone from the half-way point. */
    public View fromView;

    /** The view shown after the flip; visible from the half-way point. */
    public View toView;

    private float centerX;

    private float centerY;

    /** True turns to the left (negative degrees); a reversed flip turns back to the right. */
    public boolean forward = true;

    public ViewFlipHelper(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
        setDuration(700);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /** Flips back: the two views swap roles and the turn goes the other way. */
    public void reverse() {
        forward = false;
        View switchView = toView;
        toView = fromView;
        fromView = switchView;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double radians = Math.PI * interpolatedTime;
        float degrees = (float) (180.0 * radians / Math.PI);
        // From the half-way point the second view faces the user, so the views swap there.
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }
        if (forward) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
