/*
 * Serves as the data-binding base that exposes a layout's WebView and ProgressBar as non-null
 * fields.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public WebViewBinding(Object bindingComponent, View root, WebView webView, ProgressBar progressBar) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
