/*
 * Inflates or wraps the gift card creation layout and holds its root and two views as fields.
 * Either inflate overload ends in bind, which finds each view by id and stops with a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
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
 * View binding of activity_create_gift_card.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityCreateGiftCardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.Button btnContinue;

    /**
     * Private, so the only instances come from bind after all its lookups succeeded.
     */
    private ActivityCreateGiftCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout fragmentContainer, @NonNull android.widget.Button btnContinue) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching; the addView
        // below does the attaching, so bind always sees the inflated root itself.
        View root = inflater.inflate(R.layout.activity_create_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGiftCardBinding bind(@NonNull View rootView) {
        android.widget.FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
        if (fragmentContainer == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the view that is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_container));
        }
        android.widget.Button btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnContinue));
        }
        // The cast expects the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new ActivityCreateGiftCardBinding((android.widget.LinearLayout) rootView, fragmentContainer, btnContinue);
    }
}
