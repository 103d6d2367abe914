package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The data binding of help_webview.xml that DataBinderMapperImpl creates for the layout: ActivityHelpWebviewBinding, whose
 * views it finds by id.
 */
public class HelpWebviewBinding extends ActivityHelpWebviewBinding {
    public HelpWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
