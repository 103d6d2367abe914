/*
 * Watches a FragmentManager for one fragment's view callback. When that callback arrives for the
 * tracked fragment, it passes itself to fm.dGCq2duAeU and then hands the view and the stored
 * FrameLayout to FragmentStateAdapter.aNgOu9YURb.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewCallback extends FragmentManager.mqroZ5Ketj {

    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    @Override
    public final void F8qdfC7KDZ(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v) {
        // Callbacks for any other fragment are ignored, so only the fragment given at construction
        // triggers the work.
        if (f == fragment) {
            fm.dGCq2duAeU(this);
            // getClass is used only for its side effect: a null adapter throws
            // NullPointerException here.
            adapter.getClass();
            FragmentStateAdapter.aNgOu9YURb(v, container);
        }
    }

    public FragmentViewCallback(FragmentStateAdapter fragmentStateAdapter, Fragment fragment, FrameLayout frameLayout) {
        this.adapter = fragmentStateAdapter;
        this.fragment = fragment;
        this.container = frameLayout;
    }
}
