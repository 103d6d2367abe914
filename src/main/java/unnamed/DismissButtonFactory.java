/*
 * Creates a dismiss button as a zero-argument Kotlin function.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissButtonFactory extends Lambda implements Function0 {
    public final Context context;
    public final BottomSheetHolder listener;

    public DismissButtonFactory(Context context, BottomSheetHolder holder) {
        // Passes arity 0 to Lambda, which matches Function0.
        super(0);
        this.context = context;
        this.listener = holder;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new view, so it must not be reused across parents.
        AppCompatImageView imageView = new AppCompatImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(DrawableIds2.st_dismiss);
        // The click is handed to ClickDispatcher11 with the holder and case 0.
        imageView.setOnClickListener(new ClickDispatcher11(this.listener, 0));
        return imageView;
    }
}
