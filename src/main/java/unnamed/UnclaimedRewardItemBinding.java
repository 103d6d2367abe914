/*
 * View binding for an unclaimed reward item. inflate builds the layout without attaching it and
 * checks seven child ids in a fixed order, keeping four of them as fields alongside the root.
 * Three image views only need to exist. The first missing id is reported by resource name in a
 * NullPointerException, so a layout that drops one of these views fails at inflation rather than
 * at first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.belmelio.app.R;

public final class UnclaimedRewardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView labelSubTitleTxtVw;

    @NonNull
    public final MaterialTextView rewardIdTxtVw;

    @NonNull
    public final CardView widgetContainerCardVw;

    @NonNull
    public final TextView wonScratchCardTv;

    public UnclaimedRewardItemBinding(@NonNull ConstraintLayout root, @NonNull TextView labelSubTitleTxtVw,
            @NonNull MaterialTextView rewardIdTxtVw, @NonNull CardView widgetContainerCardVw,
            @NonNull TextView wonScratchCardTv) {
        this.root = root;
        this.labelSubTitleTxtVw = labelSubTitleTxtVw;
        this.rewardIdTxtVw = rewardIdTxtVw;
        this.widgetContainerCardVw = widgetContainerCardVw;
        this.wonScratchCardTv = wonScratchCardTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static UnclaimedRewardItemBinding inflate(@NonNull LayoutInflater inflator, ViewGroup root) {
        // Because attachToRoot is false, the parent, if given, only provides layout params and the
        // caller adds the view.
        View view = inflator.inflate(R.layout.layout_user_loyalty_unclaimed_reward, root, false);
        // idx follows each lookup, so a failure leaves it naming the missing view. For example, if
        // giftIv is absent, idx still holds giftIv when the chain falls through.
        int idx = R.id.cardBgIv;
        // cardBgIv, giftIv and the arrow icon are checked but not stored.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.cardBgIv) != null) {
            idx = R.id.giftIv;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.giftIv) != null) {
                // Cast before the remaining lookups, so a root that is not a ConstraintLayout
                // throws ClassCastException instead of the missing-view error.
                ConstraintLayout _root = (ConstraintLayout) view;
                idx = R.id.unclaimedArrowIconImgVw;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.unclaimedArrowIconImgVw) != null) {
                    idx = R.id.unclaimedLabelSubTitleTxtVw;
                    TextView labelSubTitleTxtVw = (TextView) ViewBindings.findChildViewById(view, R.id.unclaimedLabelSubTitleTxtVw);
                    if (labelSubTitleTxtVw != null) {
                        idx = R.id.unclaimedRewardIdTxtVw;
                        // A view here that is not a MaterialTextView fails the cast with
                        // ClassCastException, not the missing-view NullPointerException.
                        MaterialTextView rewardIdTxtVw = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.unclaimedRewardIdTxtVw);
                        if (rewardIdTxtVw != null) {
                            idx = R.id.unclaimedWidgetContainerCardVw;
                            CardView widgetContainerCardVw = (CardView) ViewBindings.findChildViewById(view, R.id.unclaimedWidgetContainerCardVw);
                            if (widgetContainerCardVw != null) {
                                idx = R.id.wonScratchCardTv;
                                TextView wonScratchCardTv = (TextView) ViewBindings.findChildViewById(view, R.id.wonScratchCardTv);
                                if (wonScratchCardTv != null) {
                                    return new UnclaimedRewardItemBinding(_root, labelSubTitleTxtVw, rewardIdTxtVw, widgetContainerCardVw, wonScratchCardTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with idx set to that lookup's id.
        String missingId = view.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
