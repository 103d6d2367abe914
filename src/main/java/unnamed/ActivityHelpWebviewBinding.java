/*
 * Binds the help web page layout's two views, a progress bar and a WebView, by id when the binding
 * is constructed. It declares no variables, so callers load pages and toggle the progress bar
 * through the fields themselves, and the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;

/**
 * Binding of help_webview.xml, written by hand as data binding generates it: the views by id.
 */
public class ActivityHelpWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;

    public ActivityHelpWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable field is watched, so no change ever triggers a rebind through
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.webView = root.findViewById(R.id.webView);
        setRootTag(root);
    }

    @NonNull
    public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates help_webview, whose name differs from the class name; the no-parent overload
        // below passes null and false.
        return new ActivityHelpWebviewBinding(null, inflater.inflate(R.layout.help_webview, parent, attachToParent));
    }

    @NonNull
    public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
