/*
 * A no-argument function that builds a new image view in the stored context each time it is
 * invoked. The view shows the round error drawable stretched to fill its bounds.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorImageViewFactory extends Lambda implements Function0 {
    public final Context context;

    public ErrorImageViewFactory(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView errorImageView = new AppCompatImageView(this.context);
        errorImageView.setImageResource(DrawableIds2.st_round_error);
        errorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return errorImageView;
    }
}
