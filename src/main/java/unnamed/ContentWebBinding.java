/*
 * Holds direct references to the views of a screen with a header image, a title, a web view and a
 * footer image, so callers reach them without lookups; getRoot returns the ConstraintLayout given
 * to the constructor.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentWebBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final ImageView footerImage;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is root, footer, header, title, then web view. Both image parameters
     * have the same type, so passing them swapped still compiles.
     */
    public ContentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView footerImage,
                             @NonNull ImageView headerImage, @NonNull TextView titleText,
                             @NonNull WebView webView) {
        mRootView = rootView;
        this.footerImage = footerImage;
        this.headerImage = headerImage;
        this.titleText = titleText;
        contentWebView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return mRootView;
    }

}
