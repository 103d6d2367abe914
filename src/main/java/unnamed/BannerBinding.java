/*
 * Wraps an inflated banner layout whose root is a FragmentContainerView: inflate builds the view
 * and the binding, and getRoot returns that same container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.belmelio.app.R;

public final class BannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FragmentContainerView container;

    public BannerBinding(@NonNull FragmentContainerView container) {
        this.container = container;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup viewGroup) {

        // Passing false for attachToRoot means the parent only supplies layout params; the caller
        // must add the returned root to a parent itself.
        View rootView = inflater.inflate(R.layout.layout_gift_card_banner_home, viewGroup, false);
        if (rootView == null)
            throw new NullPointerException("rootView");

        // The cast expects the layout's root element to be a FragmentContainerView; any other root
        // type throws ClassCastException here.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        return new BannerBinding(fragmentContainerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.container;
    }
}
