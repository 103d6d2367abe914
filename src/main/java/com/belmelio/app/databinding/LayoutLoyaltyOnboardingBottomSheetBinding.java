package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of layout_loyalty_onboarding_bottom_sheet.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutLoyaltyOnboardingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout dummyMarginView;

    @NonNull
    public final android.widget.LinearLayout fragmentContainer;

    private LayoutLoyaltyOnboardingBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout dummyMarginView, @NonNull android.widget.LinearLayout fragmentContainer) {
        this.rootView = rootView;
        this.dummyMarginView = dummyMarginView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loyalty_onboarding_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding bind(@NonNull View rootView) {
        android.widget.LinearLayout dummyMarginView = rootView.findViewById(R.id.dummyMarginView);
        if (dummyMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dummyMarginView));
        }
        android.widget.LinearLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
        }
        return new LayoutLoyaltyOnboardingBottomSheetBinding((android.widget.LinearLayout) rootView, dummyMarginView, fragmentContainer);
    }
}
