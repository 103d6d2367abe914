/*
 * A zero-argument function that builds a new ImageView in the media view's context, sized to fill
 * its parent and center-cropping its content.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class ImageViewFactory extends BaseLambda implements Function0 {
    public final StoryMediaView mediaView;

    public final Object invoke() {
        ImageView imageView = new ImageView(this.mediaView.holder.getContext());
        // -1 is MATCH_PARENT for both width and height.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public ImageViewFactory(StoryMediaView mediaView) {
        // The arity of 0 passed to BaseLambda matches Function0.
        super(0);
        this.mediaView = mediaView;
    }
}
