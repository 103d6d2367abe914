/*
 * Holds the views of the inbox layout, a toolbar block and a RecyclerView list, and finds them by
 * id once when the binding is built. Callers get an instance from either inflate overload and then
 * read the public fields. No binding variables exist, so the data-binding hooks below do nothing,
 * and callers set the views directly.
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
 * Binding of app_inbox.xml, written by hand as data binding generates it: the views by id.
 */
public class ActivityAppInboxBinding extends ViewDataBinding {
    @NonNull
    public final ActivityAppInboxBinding.ToolbarInclude toolbarInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    public ActivityAppInboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding that no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The toolbar's title and back button are searched only inside its container, so views
        // with the same ids elsewhere in the layout are not picked.
        this.toolbarInclude = new ToolbarInclude(root.findViewById(R.id.toolbarInclude));
        this.rvList = root.findViewById(R.id.rvList);
        setRootTag(root);
    }

    @NonNull
    public static ActivityAppInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityAppInboxBinding(null, inflater.inflate(R.layout.app_inbox, parent, attachToParent));
    }

    @NonNull
    public static ActivityAppInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Empty because nothing is bound from variables, so running pending bindings on this object
     * changes no view.
     */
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

    /** The views inside toolbarInclude (LinearLayout). */
    public static final class ToolbarInclude {
        @NonNull
        public final View root;
        @NonNull
        public final android.widget.TextView titleText;
        @NonNull
        public final android.widget.LinearLayout backButtonView;

        public ToolbarInclude(@NonNull View root) {
            this.root = root;
            this.titleText = root.findViewById(R.id.titleText);
            this.backButtonView = root.findViewById(R.id.backButtonView);
        }
    }
}
