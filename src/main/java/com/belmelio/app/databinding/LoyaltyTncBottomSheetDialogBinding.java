package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of loyalty_tnc_bottom_sheet_dialog.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LoyaltyTncBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private LoyaltyTncBottomSheetDialogBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loyalty_tnc_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding bind(@NonNull View rootView) {
        return new LoyaltyTncBottomSheetDialogBinding((android.widget.LinearLayout) rootView);
    }
}
