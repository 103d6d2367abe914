package unnamed;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.util.RoundRectCornerImageView;

/**
 * The view binding of the long-stay home's header notice (koolkostHeaderNotice in
 * fragment_long_stay_home.xml): the banner image. HomeWidgetsBinding builds it from that view.
 */
public final class NoticeBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundRectCornerImageView bannerImg;

    public NoticeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectCornerImageView bannerImg) {
        this.rootView = rootView;
        this.bannerImg = bannerImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
