package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of layout_loyalty_buy_redclub_plan_bottom_sheet.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutLoyaltyBuyRedclubPlanBottomSheetBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier1;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier2;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierPrice;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTop;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    @NonNull
    public final android.widget.ImageView imgCross;

    @NonNull
    public final android.widget.ImageView topImg;

    @NonNull
    public final android.widget.TextView txtBuyNow;

    @NonNull
    public final android.widget.TextView txtMonth;

    @NonNull
    public final android.widget.TextView txtRedClubPrice;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.view.View designBottomSheet;

    private LayoutLoyaltyBuyRedclubPlanBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.Barrier barrier1, @NonNull androidx.constraintlayout.widget.Barrier barrier2, @NonNull androidx.constraintlayout.widget.Barrier barrierPrice, @NonNull androidx.constraintlayout.widget.Barrier barrierTop, @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer, @NonNull android.widget.ImageView imgCross, @NonNull android.widget.ImageView topImg, @NonNull android.widget.TextView txtBuyNow, @NonNull android.widget.TextView txtMonth, @NonNull android.widget.TextView txtRedClubPrice, @NonNull android.widget.TextView txtTitle, @NonNull android.view.View designBottomSheet) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrierPrice = barrierPrice;
        this.barrierTop = barrierTop;
        this.fragmentContainer = fragmentContainer;
        this.imgCross = imgCross;
        this.topImg = topImg;
        this.txtBuyNow = txtBuyNow;
        this.txtMonth = txtMonth;
        this.txtRedClubPrice = txtRedClubPrice;
        this.txtTitle = txtTitle;
        this.designBottomSheet = designBottomSheet;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoyaltyBuyRedclubPlanBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoyaltyBuyRedclubPlanBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loyalty_buy_redclub_plan_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoyaltyBuyRedclubPlanBottomSheetBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.Barrier barrier1 = rootView.findViewById(R.id.barrier1);
        if (barrier1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.barrier1));
        }
        androidx.constraintlayout.widget.Barrier barrier2 = rootView.findViewById(R.id.barrier2);
        if (barrier2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.barrier2));
        }
        androidx.constraintlayout.widget.Barrier barrierPrice = rootView.findViewById(R.id.barrierPrice);
        if (barrierPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.barrierPrice));
        }
        androidx.constraintlayout.widget.Barrier barrierTop = rootView.findViewById(R.id.barrierTop);
        if (barrierTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.barrierTop));
        }
        androidx.fragment.app.FragmentContainerView fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        android.widget.ImageView topImg = rootView.findViewById(R.id.topImg);
        if (topImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topImg));
        }
        android.widget.TextView txtBuyNow = rootView.findViewById(R.id.txtBuyNow);
        if (txtBuyNow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtBuyNow));
        }
        android.widget.TextView txtMonth = rootView.findViewById(R.id.txtMonth);
        if (txtMonth == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtMonth));
        }
        android.widget.TextView txtRedClubPrice = rootView.findViewById(R.id.txtRedClubPrice);
        if (txtRedClubPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtRedClubPrice));
        }
        android.widget.TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        android.view.View designBottomSheet = rootView.findViewById(R.id.design_bottom_sheet);
        if (designBottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.design_bottom_sheet));
        }
        return new LayoutLoyaltyBuyRedclubPlanBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, barrier1, barrier2, barrierPrice, barrierTop, fragmentContainer, imgCross, topImg, txtBuyNow, txtMonth, txtRedClubPrice, txtTitle, designBottomSheet);
    }
}
