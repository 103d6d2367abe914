/*
 * Binds the loyalty points layout, whose root is a NestedScrollView. inflate creates the tree from
 * the layout resource, and bind fetches twenty-two views by id in a fixed order, throwing on the
 * first one absent. The private constructor stores the results. The views are four CardView
 * panels, twelve TextViews, an ImageView, a ProgressBar, two Buttons, a RecyclerView and a
 * LinearLayout. This class only locates them and sets no text, listener, adapter or progress
 * value; every field is final, so a binding serves the single tree it was built from.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of activity_loyalty_points.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityLoyaltyPointsBinding implements ViewBinding {
    /**
     * getRoot returns it under its NestedScrollView type, so callers can use its scrolling methods
     * without a cast.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    /**
     * pointsInfoCardView, pointsEarnedWithTierInfoCardView, loyaltyUpgradeView and
     * pointsExpiringInfoView are all androidx CardViews and are bound the same way as the plain
     * widgets.
     */
    @NonNull
    public final androidx.cardview.widget.CardView pointsInfoCardView;

    @NonNull
    public final android.widget.TextView taxText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final androidx.cardview.widget.CardView pointsEarnedWithTierInfoCardView;

    @NonNull
    public final android.widget.ImageView badgeImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView codeText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final androidx.cardview.widget.CardView loyaltyUpgradeView;

    @NonNull
    public final android.widget.TextView rateText;

    @NonNull
    public final android.widget.TextView hintText;

    /**
     * The ProgressBar keeps whatever max and progress the layout gives it; this class changes
     * neither.
     */
    @NonNull
    public final android.widget.ProgressBar redClubLoyaltyProgressBar;

    @NonNull
    public final android.widget.TextView tvLimit;

    @NonNull
    public final android.widget.Button btnBookBuy;

    @NonNull
    public final androidx.cardview.widget.CardView pointsExpiringInfoView;

    @NonNull
    public final android.widget.TextView totalText;

    /**
     * Its type is LinearLayout, so it offers ViewGroup methods such as addView rather than
     * RecyclerView ones.
     */
    @NonNull
    public final android.widget.LinearLayout recentTransactionRv;

    @NonNull
    public final android.widget.TextView recentTransactionTitle;

    @NonNull
    public final android.widget.TextView recentTransactionDesc;

    /**
     * itemsList is the only RecyclerView here, and this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;

    @NonNull
    public final android.widget.Button loadMoreButton;

    /**
     * Private; bind is the only caller, and it passes the twenty-two views after the root in
     * declaration order.
     */
    private ActivityLoyaltyPointsBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull androidx.cardview.widget.CardView pointsInfoCardView, @NonNull android.widget.TextView taxText, @NonNull android.widget.TextView subtitleText, @NonNull androidx.cardview.widget.CardView pointsEarnedWithTierInfoCardView, @NonNull android.widget.ImageView badgeImage, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView codeText, @NonNull android.widget.TextView priceText, @NonNull androidx.cardview.widget.CardView loyaltyUpgradeView, @NonNull android.widget.TextView rateText, @NonNull android.widget.TextView hintText, @NonNull android.widget.ProgressBar redClubLoyaltyProgressBar, @NonNull android.widget.TextView tvLimit, @NonNull android.widget.Button btnBookBuy, @NonNull androidx.cardview.widget.CardView pointsExpiringInfoView, @NonNull android.widget.TextView totalText, @NonNull android.widget.LinearLayout recentTransactionRv, @NonNull android.widget.TextView recentTransactionTitle, @NonNull android.widget.TextView recentTransactionDesc, @NonNull androidx.recyclerview.widget.RecyclerView itemsList, @NonNull android.widget.Button loadMoreButton) {
        this.rootView = rootView;
        this.pointsInfoCardView = pointsInfoCardView;
        this.taxText = taxText;
        this.subtitleText = subtitleText;
        this.pointsEarnedWithTierInfoCardView = pointsEarnedWithTierInfoCardView;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.loyaltyUpgradeView = loyaltyUpgradeView;
        this.rateText = rateText;
        this.hintText = hintText;
        this.redClubLoyaltyProgressBar = redClubLoyaltyProgressBar;
        this.tvLimit = tvLimit;
        this.btnBookBuy = btnBookBuy;
        this.pointsExpiringInfoView = pointsExpiringInfoView;
        this.totalText = totalText;
        this.recentTransactionRv = recentTransactionRv;
        this.recentTransactionTitle = recentTransactionTitle;
        this.recentTransactionDesc = recentTransactionDesc;
        this.itemsList = itemsList;
        this.loadMoreButton = loadMoreButton;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout_ attributes are
     * dropped and the caller places getRoot, for example through setContentView.
     */
    @NonNull
    public static ActivityLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater create LayoutParams for the root; the inflater
        // itself never attaches the root.
        View root = inflater.inflate(R.layout.activity_loyalty_points, parent, false);
        // A true flag needs a non-null parent, because addView is called on it with no check. The
        // view is added before bind runs, so a later lookup failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses findViewById on rootView, which also checks rootView itself and returns the
     * first match if an id repeats. The first null stops the method with a NullPointerException
     * naming the resource, so with several ids missing only the earliest in this order is
     * reported.
     */
    @NonNull
    public static ActivityLoyaltyPointsBinding bind(@NonNull View rootView) {
        // The generic result is cast to CardView on assignment, so a different view class under
        // this id throws ClassCastException, not the missing-view error.
        androidx.cardview.widget.CardView pointsInfoCardView = rootView.findViewById(R.id.pointsInfoCardView);
        if (pointsInfoCardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointsInfoCardView));
        }
        android.widget.TextView taxText = rootView.findViewById(R.id.taxText);
        if (taxText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taxText));
        }
        // subtitleText, dateText and priceText are searched only within the tree under rootView,
        // so views with the same ids elsewhere in the app are never picked up.
        android.widget.TextView subtitleText = rootView.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
        }
        androidx.cardview.widget.CardView pointsEarnedWithTierInfoCardView = rootView.findViewById(R.id.pointsEarnedWithTierInfoCardView);
        if (pointsEarnedWithTierInfoCardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointsEarnedWithTierInfoCardView));
        }
        android.widget.ImageView badgeImage = rootView.findViewById(R.id.badgeImage);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badgeImage));
        }
        android.widget.TextView nameText = rootView.findViewById(R.id.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameText));
        }
        android.widget.TextView dateText = rootView.findViewById(R.id.dateText);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }
        android.widget.TextView codeText = rootView.findViewById(R.id.codeText);
        if (codeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.codeText));
        }
        android.widget.TextView priceText = rootView.findViewById(R.id.priceText);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceText));
        }
        androidx.cardview.widget.CardView loyaltyUpgradeView = rootView.findViewById(R.id.loyaltyUpgradeView);
        if (loyaltyUpgradeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loyaltyUpgradeView));
        }
        android.widget.TextView rateText = rootView.findViewById(R.id.rateText);
        if (rateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rateText));
        }
        android.widget.TextView hintText = rootView.findViewById(R.id.hintText);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hintText));
        }
        // A view with this id must be a ProgressBar or a subclass; anything else fails at the
        // cast.
        android.widget.ProgressBar redClubLoyaltyProgressBar = rootView.findViewById(R.id.redClubLoyaltyProgressBar);
        if (redClubLoyaltyProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.redClubLoyaltyProgressBar));
        }
        android.widget.TextView tvLimit = rootView.findViewById(R.id.tvLimit);
        if (tvLimit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLimit));
        }
        android.widget.Button btnBookBuy = rootView.findViewById(R.id.btnBookBuy);
        if (btnBookBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBookBuy));
        }
        androidx.cardview.widget.CardView pointsExpiringInfoView = rootView.findViewById(R.id.pointsExpiringInfoView);
        if (pointsExpiringInfoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointsExpiringInfoView));
        }
        android.widget.TextView totalText = rootView.findViewById(R.id.totalText);
        if (totalText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.totalText));
        }
        android.widget.LinearLayout recentTransactionRv = rootView.findViewById(R.id.recentTransactionRv);
        if (recentTransactionRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recentTransactionRv));
        }
        android.widget.TextView recentTransactionTitle = rootView.findViewById(R.id.recentTransactionTitle);
        if (recentTransactionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recentTransactionTitle));
        }
        android.widget.TextView recentTransactionDesc = rootView.findViewById(R.id.recentTransactionDesc);
        if (recentTransactionDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recentTransactionDesc));
        }
        androidx.recyclerview.widget.RecyclerView itemsList = rootView.findViewById(R.id.itemsList);
        if (itemsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itemsList));
        }
        // Last of the twenty-two lookups; getting past it means every id resolved to a view of the
        // expected type.
        android.widget.Button loadMoreButton = rootView.findViewById(R.id.loadMoreButton);
        if (loadMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadMoreButton));
        }
        // The root is cast to NestedScrollView only here, so a layout whose root is another type
        // passes every id check and then throws ClassCastException.
        return new ActivityLoyaltyPointsBinding((androidx.core.widget.NestedScrollView) rootView, pointsInfoCardView, taxText, subtitleText, pointsEarnedWithTierInfoCardView, badgeImage, nameText, dateText, codeText, priceText, loyaltyUpgradeView, rateText, hintText, redClubLoyaltyProgressBar, tvLimit, btnBookBuy, pointsExpiringInfoView, totalText, recentTransactionRv, recentTransactionTitle, recentTransactionDesc, itemsList, loadMoreButton);
    }
}
