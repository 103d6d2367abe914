/*
 * Holds the views of one inflated lost-item layout, looked up once by id in the constructor, plus
 * a DbHelper that callers set and read back. The binding has no layout variables or expressions:
 * executeBindings does nothing, setVariable accepts none and hasPendingBindings is always false.
 * So the views change only when callers write to them directly.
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
 * Binding of activity_lost_item_lyt.xml, written by hand as data binding generates it: the views by id.
 */
public class ActivityLostItemLytBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding inclToolbar;
    @NonNull
    public final android.widget.TextView helpMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputTxt;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView noText;
    @NonNull
    public final android.widget.Button actionBtn;
    @Nullable
    public DbHelper mStrings;

    /**
     * Passes 0 as the count of observable local fields, which matches onFieldChange never
     * reporting a change; setRootTag stores the binding on root before the lookups.
     */
    public ActivityLostItemLytBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Some fields are read from ids with other names: helpMessage from txt_answer,
        // bottomLayout from ll_bottom, noText from txt_no and actionBtn from txt_action_btn.
        this.inclToolbar = ToolbarBinding.bind(root.findViewById(R.id.inclToolbar));
        this.helpMessage = root.findViewById(R.id.txt_answer);
        this.inputTxt = root.findViewById(R.id.input_txt);
        this.bottomLayout = root.findViewById(R.id.ll_bottom);
        this.noText = root.findViewById(R.id.txt_no);
        this.actionBtn = root.findViewById(R.id.txt_action_btn);
    }

    @NonNull
    public static ActivityLostItemLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent as given and without a DataBindingComponent.
        return new ActivityLostItemLytBinding(null, inflater.inflate(R.layout.activity_lost_item_lyt, parent, attachToParent));
    }

    @NonNull
    public static ActivityLostItemLytBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only stores the value; since executeBindings is empty, setting it updates no view.
     */
    public void setStrings(@Nullable DbHelper strings) {
        this.mStrings = strings;
    }

    @Nullable
    public DbHelper getStrings() {
        return mStrings;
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
