/*
 * Binds the onboarding layout's pager and button. inflate builds the tree without attaching it,
 * and bind finds the two views among the root's children, failing on the first one missing. The
 * root is a public field and the constructor is public, so a binding can also be built directly
 * from views, skipping the checks in bind.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.belmelio.app.R;

/**
 * Binding of the home onboarding screen (activity_home_on_boarding): the image pager and its button.
 */
public final class ActivityHomeOnBoardingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final Button nextButton;

    public ActivityHomeOnBoardingBinding(@NonNull FrameLayout root, @NonNull ViewPager2 viewPager, @NonNull Button nextButton) {
        this.root = root;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The parent only supplies LayoutParams; the inflated root is never added to it, so the caller
     * must attach getRoot.
     */
    @NonNull
    public static ActivityHomeOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.activity_home_on_boarding, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivityHomeOnBoardingBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's children and their descendants but
        // not the root itself, so an id set on the root would not be found.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        // The view with id btnOnBoardingNext is stored in the field nextButton.
        Button nextButton = ViewBindings.findChildViewById(rootView, R.id.btnOnBoardingNext);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnOnBoardingNext));
        }
        // rootView is cast to FrameLayout last, so a different root type fails with
        // ClassCastException only after both lookups succeed.
        return new ActivityHomeOnBoardingBinding((FrameLayout) rootView, viewPager, nextButton);
    }
}
