/*
 * Wraps the loyalty profile screen: a NestedScrollView root and thirty-five required descendants,
 * four of which are kept as nested TierCardBinding objects rather than plain views. inflate builds
 * the tree from R.layout.fragment_redclub_loyalty_profile and hands it to bind; bind looks up each
 * id in field order, throws NullPointerException naming the first one missing, turns each of the
 * four include views into a TierCardBinding through TierCardBinding.bind, and only then casts the
 * root and calls the private constructor. All fields are final, so a binding stays tied to the
 * single tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of fragment_redclub_loyalty_profile.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentRedclubLoyaltyProfileBinding implements ViewBinding {
    /**
     * A NestedScrollView takes at most one direct child, so the views below are found inside that
     * child by descendant search; getRoot returns this container, not rootLayout.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    /**
     * Looked up by R.id.root_layout like any other child; when bind succeeds it is a
     * ConstraintLayout distinct from the binding root, because the root must be a
     * NestedScrollView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * ivLoyaltyProfileBg and profileImage are both ImageViews with separate ids; bind checks only
     * id and class, so swapping the two ids in the layout would still bind without error.
     */
    @NonNull
    public final android.widget.ImageView ivLoyaltyProfileBg;

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final android.widget.TextView profileNameText;

    @NonNull
    public final android.widget.TextView profileStatusText;

    @NonNull
    public final android.widget.ImageView diamondIMG;

    /**
     * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
     * references in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group profileGroup;

    /**
     * llStats, llTiers, llProgress and the footer containers are all typed LinearLayout here;
     * changing one of them to another class in the XML must be matched by the field type, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout llStats;

    /**
     * Found by its own id, R.id.profile_status_text2, so it is a separate view from
     * profileStatusText.
     */
    @NonNull
    public final android.widget.TextView profileStatusText2;

    /**
     * tvTextPointsEarned, tvTextRoomNights and tvTextRedclubSavings each come from their own id,
     * so bind fails if any one of the three is missing even when the others are present.
     */
    @NonNull
    public final android.widget.TextView tvTextPointsEarned;

    /**
     * The field and the id share the exact text weLoveUsingPoitnsTxt; changing the id in the
     * layout alone would make bind throw for a missing view.
     */
    @NonNull
    public final android.widget.TextView weLoveUsingPoitnsTxt;

    @NonNull
    public final android.widget.TextView tvTextRoomNights;

    @NonNull
    public final android.widget.TextView pointsValTxt1;

    @NonNull
    public final android.widget.TextView tvTextRedclubSavings;

    @NonNull
    public final android.widget.LinearLayout llTiers;

    /**
     * Not a view but a nested binding made by TierCardBinding.bind from the include's view; the
     * four tier fields share that type, so a method taking a TierCardBinding works on any one of
     * them.
     */
    @NonNull
    public final TierCardBinding includeTierBronze;

    @NonNull
    public final TierCardBinding includeTierSilver;

    @NonNull
    public final TierCardBinding includeTierGold;

    @NonNull
    public final TierCardBinding includeTierDiamond;

    @NonNull
    public final android.widget.LinearLayout llProgress;

    /**
     * Three separate ProgressBars rather than one; each clamps progress to its own min..max, so
     * setting the silver bar does not move the gold or diamond bar.
     */
    @NonNull
    public final android.widget.ProgressBar silverProgressBar;

    @NonNull
    public final android.widget.ProgressBar goldProgressBar;

    @NonNull
    public final android.widget.ProgressBar diamondProgressBar;

    @NonNull
    public final androidx.cardview.widget.CardView cvLoyaltyPoints;

    /**
     * imgLoyaltyIcon and loyaltyPointsText sit beside groupLoyaltyIcon in field order; which views
     * the Group references is set in the layout, not here.
     */
    @NonNull
    public final android.widget.ImageView imgLoyaltyIcon;

    @NonNull
    public final android.widget.TextView loyaltyPointsText;

    /**
     * A second Group, separate from profileGroup; each one's visibility applies only to the views
     * it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLoyaltyIcon;

    @NonNull
    public final android.widget.LinearLayout footerView;

    /**
     * pendingFooter and successFooter are two distinct LinearLayouts found by their own ids; bind
     * requires both to exist at once, so every variant of this layout must contain both.
     */
    @NonNull
    public final android.widget.LinearLayout pendingFooter;

    @NonNull
    public final android.widget.TextView txtPendingPaymentStatus;

    /**
     * llRedClubDetails is looked up between the two pending texts, so bind's error order follows
     * this field order, not any nesting in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout llRedClubDetails;

    @NonNull
    public final android.widget.TextView txtPendingPaymentDetail;

    @NonNull
    public final android.widget.LinearLayout successFooter;

    @NonNull
    public final android.widget.LinearLayout llRedClubLoyaltyStatus;

    @NonNull
    public final android.widget.TextView txtRedClubLoyaltyStatus;

    /**
     * Private; bind passes the thirty-six values in exactly this parameter order, so a new view
     * means updating the field list, this signature, the assignments and the constructor call in
     * bind together.
     */
    private FragmentRedclubLoyaltyProfileBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.ImageView ivLoyaltyProfileBg, @NonNull android.widget.ImageView profileImage, @NonNull android.widget.TextView profileNameText, @NonNull android.widget.TextView profileStatusText, @NonNull android.widget.ImageView diamondIMG, @NonNull androidx.constraintlayout.widget.Group profileGroup, @NonNull android.widget.LinearLayout llStats, @NonNull android.widget.TextView profileStatusText2, @NonNull android.widget.TextView tvTextPointsEarned, @NonNull android.widget.TextView weLoveUsingPoitnsTxt, @NonNull android.widget.TextView tvTextRoomNights, @NonNull android.widget.TextView pointsValTxt1, @NonNull android.widget.TextView tvTextRedclubSavings, @NonNull android.widget.LinearLayout llTiers, @NonNull TierCardBinding includeTierBronze, @NonNull TierCardBinding includeTierSilver, @NonNull TierCardBinding includeTierGold, @NonNull TierCardBinding includeTierDiamond, @NonNull android.widget.LinearLayout llProgress, @NonNull android.widget.ProgressBar silverProgressBar, @NonNull android.widget.ProgressBar goldProgressBar, @NonNull android.widget.ProgressBar diamondProgressBar, @NonNull androidx.cardview.widget.CardView cvLoyaltyPoints, @NonNull android.widget.ImageView imgLoyaltyIcon, @NonNull android.widget.TextView loyaltyPointsText, @NonNull androidx.constraintlayout.widget.Group groupLoyaltyIcon, @NonNull android.widget.LinearLayout footerView, @NonNull android.widget.LinearLayout pendingFooter, @NonNull android.widget.TextView txtPendingPaymentStatus, @NonNull android.widget.LinearLayout llRedClubDetails, @NonNull android.widget.TextView txtPendingPaymentDetail, @NonNull android.widget.LinearLayout successFooter, @NonNull android.widget.LinearLayout llRedClubLoyaltyStatus, @NonNull android.widget.TextView txtRedClubLoyaltyStatus) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivLoyaltyProfileBg = ivLoyaltyProfileBg;
        this.profileImage = profileImage;
        this.profileNameText = profileNameText;
        this.profileStatusText = profileStatusText;
        this.diamondIMG = diamondIMG;
        this.profileGroup = profileGroup;
        this.llStats = llStats;
        this.profileStatusText2 = profileStatusText2;
        this.tvTextPointsEarned = tvTextPointsEarned;
        this.weLoveUsingPoitnsTxt = weLoveUsingPoitnsTxt;
        this.tvTextRoomNights = tvTextRoomNights;
        this.pointsValTxt1 = pointsValTxt1;
        this.tvTextRedclubSavings = tvTextRedclubSavings;
        this.llTiers = llTiers;
        this.includeTierBronze = includeTierBronze;
        this.includeTierSilver = includeTierSilver;
        this.includeTierGold = includeTierGold;
        this.includeTierDiamond = includeTierDiamond;
        this.llProgress = llProgress;
        this.silverProgressBar = silverProgressBar;
        this.goldProgressBar = goldProgressBar;
        this.diamondProgressBar = diamondProgressBar;
        this.cvLoyaltyPoints = cvLoyaltyPoints;
        this.imgLoyaltyIcon = imgLoyaltyIcon;
        this.loyaltyPointsText = loyaltyPointsText;
        this.groupLoyaltyIcon = groupLoyaltyIcon;
        this.footerView = footerView;
        this.pendingFooter = pendingFooter;
        this.txtPendingPaymentStatus = txtPendingPaymentStatus;
        this.llRedClubDetails = llRedClubDetails;
        this.txtPendingPaymentDetail = txtPendingPaymentDetail;
        this.successFooter = successFooter;
        this.llRedClubLoyaltyStatus = llRedClubLoyaltyStatus;
        this.txtRedClubLoyaltyStatus = txtRedClubLoyaltyStatus;
    }

    /**
     * Typed NestedScrollView, so callers can use its scroll methods on the root without a cast.
     */
    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedclubLoyaltyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no layout params come from the root's XML layout attributes until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedclubLoyaltyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the layout root comes back for bind; when a parent is given it
        // supplies layout params only.
        View root = inflater.inflate(R.layout.fragment_redclub_loyalty_profile, parent, false);
        // Manual attach; attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedclubLoyaltyProfileBinding bind(@NonNull View rootView) {
        // Lookups start here and run in field order; the first missing id throws
        // NullPointerException carrying its resource name, and no later id is checked.
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = rootView.findViewById(R.id.root_layout);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.root_layout));
        }
        android.widget.ImageView ivLoyaltyProfileBg = rootView.findViewById(R.id.iv_loyalty_profile_bg);
        if (ivLoyaltyProfileBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_loyalty_profile_bg));
        }
        android.widget.ImageView profileImage = rootView.findViewById(R.id.profile_image);
        if (profileImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_image));
        }
        android.widget.TextView profileNameText = rootView.findViewById(R.id.profile_name_text);
        if (profileNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_name_text));
        }
        android.widget.TextView profileStatusText = rootView.findViewById(R.id.profile_status_text);
        if (profileStatusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_status_text));
        }
        // The id is R.id.diamondIMG, mixed case unlike its neighbours; bind matches the id text
        // exactly, so the layout must use this same name.
        android.widget.ImageView diamondIMG = rootView.findViewById(R.id.diamondIMG);
        if (diamondIMG == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.diamondIMG));
        }
        // Group draws nothing of its own but is still a View, so findViewById finds it by id like
        // the others.
        androidx.constraintlayout.widget.Group profileGroup = rootView.findViewById(R.id.profile_group);
        if (profileGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_group));
        }
        android.widget.LinearLayout llStats = rootView.findViewById(R.id.ll_stats);
        if (llStats == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_stats));
        }
        android.widget.TextView profileStatusText2 = rootView.findViewById(R.id.profile_status_text2);
        if (profileStatusText2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_status_text2));
        }
        android.widget.TextView tvTextPointsEarned = rootView.findViewById(R.id.tv_text_points_earned);
        if (tvTextPointsEarned == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_points_earned));
        }
        android.widget.TextView weLoveUsingPoitnsTxt = rootView.findViewById(R.id.weLoveUsingPoitnsTxt);
        if (weLoveUsingPoitnsTxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weLoveUsingPoitnsTxt));
        }
        android.widget.TextView tvTextRoomNights = rootView.findViewById(R.id.tv_text_room_nights);
        if (tvTextRoomNights == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_room_nights));
        }
        android.widget.TextView pointsValTxt1 = rootView.findViewById(R.id.points_val_txt1);
        if (pointsValTxt1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.points_val_txt1));
        }
        android.widget.TextView tvTextRedclubSavings = rootView.findViewById(R.id.tv_text_redclub_savings);
        if (tvTextRedclubSavings == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_redclub_savings));
        }
        android.widget.LinearLayout llTiers = rootView.findViewById(R.id.ll_tiers);
        if (llTiers == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_tiers));
        }
        // For an include tag the lookup id is the one set on the include, which replaces the
        // included layout's own root id; the view found is that included root.
        View includeTierBronzeView = rootView.findViewById(R.id.include_tier_bronze);
        if (includeTierBronzeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_tier_bronze));
        }
        // The include view is only checked for null here; what TierCardBinding.bind requires of it
        // is decided inside that method, and any exception it throws propagates out of this bind.
        TierCardBinding includeTierBronze = TierCardBinding.bind(includeTierBronzeView);
        // The silver, gold and diamond includes repeat the same two steps, each with its own id,
        // so four TierCardBinding instances are built, one per include.
        View includeTierSilverView = rootView.findViewById(R.id.include_tier_silver);
        if (includeTierSilverView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_tier_silver));
        }
        TierCardBinding includeTierSilver = TierCardBinding.bind(includeTierSilverView);
        View includeTierGoldView = rootView.findViewById(R.id.include_tier_gold);
        if (includeTierGoldView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_tier_gold));
        }
        TierCardBinding includeTierGold = TierCardBinding.bind(includeTierGoldView);
        View includeTierDiamondView = rootView.findViewById(R.id.include_tier_diamond);
        if (includeTierDiamondView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_tier_diamond));
        }
        TierCardBinding includeTierDiamond = TierCardBinding.bind(includeTierDiamondView);
        // Back to plain views: the progress container and the three bars.
        android.widget.LinearLayout llProgress = rootView.findViewById(R.id.ll_progress);
        if (llProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_progress));
        }
        android.widget.ProgressBar silverProgressBar = rootView.findViewById(R.id.silver_progress_bar);
        if (silverProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.silver_progress_bar));
        }
        android.widget.ProgressBar goldProgressBar = rootView.findViewById(R.id.gold_progress_bar);
        if (goldProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gold_progress_bar));
        }
        android.widget.ProgressBar diamondProgressBar = rootView.findViewById(R.id.diamond_progress_bar);
        if (diamondProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.diamond_progress_bar));
        }
        // The view under R.id.cv_loyalty_points must be an androidx CardView or a subclass, or the
        // assignment throws ClassCastException.
        androidx.cardview.widget.CardView cvLoyaltyPoints = rootView.findViewById(R.id.cv_loyalty_points);
        if (cvLoyaltyPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_loyalty_points));
        }
        android.widget.ImageView imgLoyaltyIcon = rootView.findViewById(R.id.img_loyalty_icon);
        if (imgLoyaltyIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_loyalty_icon));
        }
        android.widget.TextView loyaltyPointsText = rootView.findViewById(R.id.loyalty_points_text);
        if (loyaltyPointsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loyalty_points_text));
        }
        androidx.constraintlayout.widget.Group groupLoyaltyIcon = rootView.findViewById(R.id.group_loyalty_icon);
        if (groupLoyaltyIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group_loyalty_icon));
        }
        // Footer views from here to the end are all required together; a missing one stops bind
        // with its own id in the message.
        android.widget.LinearLayout footerView = rootView.findViewById(R.id.footer_view);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_view));
        }
        // pendingFooter and its texts are searched from the whole root, not from footerView, since
        // findViewById runs over the entire subtree.
        android.widget.LinearLayout pendingFooter = rootView.findViewById(R.id.pending_footer);
        if (pendingFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pending_footer));
        }
        android.widget.TextView txtPendingPaymentStatus = rootView.findViewById(R.id.txt_pending_payment_status);
        if (txtPendingPaymentStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_pending_payment_status));
        }
        android.widget.LinearLayout llRedClubDetails = rootView.findViewById(R.id.ll_red_club_details);
        if (llRedClubDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_red_club_details));
        }
        android.widget.TextView txtPendingPaymentDetail = rootView.findViewById(R.id.txt_pending_payment_detail);
        if (txtPendingPaymentDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_pending_payment_detail));
        }
        android.widget.LinearLayout successFooter = rootView.findViewById(R.id.success_footer);
        if (successFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.success_footer));
        }
        android.widget.LinearLayout llRedClubLoyaltyStatus = rootView.findViewById(R.id.ll_red_club_loyalty_status);
        if (llRedClubLoyaltyStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_red_club_loyalty_status));
        }
        // Last lookup; reaching the constructor call means all thirty-five were found.
        android.widget.TextView txtRedClubLoyaltyStatus = rootView.findViewById(R.id.txt_red_club_loyalty_status);
        if (txtRedClubLoyaltyStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_red_club_loyalty_status));
        }
        // The NestedScrollView cast is the final check, after every lookup and nested bind, so a
        // wrong root class fails only once the rest of the tree has been found.
        return new FragmentRedclubLoyaltyProfileBinding((androidx.core.widget.NestedScrollView) rootView, rootLayout, ivLoyaltyProfileBg, profileImage, profileNameText, profileStatusText, diamondIMG, profileGroup, llStats, profileStatusText2, tvTextPointsEarned, weLoveUsingPoitnsTxt, tvTextRoomNights, pointsValTxt1, tvTextRedclubSavings, llTiers, includeTierBronze, includeTierSilver, includeTierGold, includeTierDiamond, llProgress, silverProgressBar, goldProgressBar, diamondProgressBar, cvLoyaltyPoints, imgLoyaltyIcon, loyaltyPointsText, groupLoyaltyIcon, footerView, pendingFooter, txtPendingPaymentStatus, llRedClubDetails, txtPendingPaymentDetail, successFooter, llRedClubLoyaltyStatus, txtRedClubLoyaltyStatus);
    }
}
