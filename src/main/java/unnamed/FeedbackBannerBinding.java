package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the long-stay home's feedback banner slot (kk_feedback_bn_lyt in
 * fragment_long_stay_home.xml); the banner's content is added at run time, so it holds the root.
 */
public final class FeedbackBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FeedbackBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBannerBinding bind(@NonNull View rootView) {
        return new FeedbackBannerBinding(rootView);
    }
}
