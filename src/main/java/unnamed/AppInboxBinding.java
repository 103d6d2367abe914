package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The data binding of app_inbox.xml that DataBinderMapperImpl creates for the layout: ActivityAppInboxBinding, whose
 * views it finds by id.
 */
public class AppInboxBinding extends ActivityAppInboxBinding {
    public AppInboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
