/*
 * Function0 that builds a dismiss icon: each call creates a new center-cropped image view showing
 * st_dismiss, with a ClickActionHandler built from the stored BottomSheetContent as its click
 * listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;

public final class DismissIconFactory extends pd3 implements Function0 {
    public final Context context;
    public final BottomSheetContent dismissHandler;

    @Override
    public final Object invoke() {
        // A fresh view per call means each invocation returns a separate view that can be attached
        // to its own parent.
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        appCompatImageView.setImageResource(DrawableIds2.st_dismiss);
        appCompatImageView.setOnClickListener(new ClickActionHandler(dismissHandler, 2));
        return appCompatImageView;
    }

    public DismissIconFactory(Context context, BottomSheetContent dismissHandler) {
        super(0);
        this.context = context;
        this.dismissHandler = dismissHandler;
    }
}
