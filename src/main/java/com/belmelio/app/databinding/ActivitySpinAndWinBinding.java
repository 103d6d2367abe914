/*
 * Binds the spin and win layout, whose root is a FrameLayout, to its three required children. The
 * single inflate overload never attaches to the parent and hands the result straight to bind. bind
 * searches below the root with ViewBindings.findChildViewById and builds the binding only when all
 * three views are found.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the spin and win screen (activity_spin_and_win): the game web view, its loading bar and the retry button.
 */
public final class ActivitySpinAndWinBinding implements ViewBinding {
    /**
     * The root is a public field and the constructor is public too, so a binding can also be built
     * directly from views the caller already holds, without the id lookups in bind.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button retryButton;

    public ActivitySpinAndWinBinding(@NonNull FrameLayout root, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
        this.root = root;
        this.webView = webView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySpinAndWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params; the third argument is false, so the caller must
        // add getRoot() to the hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_spin_and_win, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivitySpinAndWinBinding bind(@NonNull View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.spinAndWinWebView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinAndWinWebView));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.spinAndWinProgress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinAndWinProgress));
        }
        Button retryButton = ViewBindings.findChildViewById(rootView, R.id.spinAndWinRetry);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinAndWinRetry));
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException after the three lookups have passed.
        return new ActivitySpinAndWinBinding((FrameLayout) rootView, webView, progressBar, retryButton);
    }
}
