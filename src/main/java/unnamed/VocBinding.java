/*
 * Binds the feedback sheet layout. The constructor looks up six views by id and tags the root, and
 * both inflate overloads inflate the layout and pass its root to that constructor. The DbHelper
 * field is only stored and read back, and no binding pass writes to any view.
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
 * Binding of voc_feedback_sheet.xml, written by hand as data binding generates it: the views by id.
 */
public class VocBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View contentView;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView commentLabel;
    @NonNull
    public final android.widget.EditText commentInput;
    @Nullable
    public DbHelper mDbHelper;

    public VocBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.closeButton = root.findViewById(R.id.close_button);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentView = root.findViewById(R.id.contentView);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.commentLabel = root.findViewById(R.id.commentLabel);
        this.commentInput = root.findViewById(R.id.commentInput);
        // setRootTag records this binding on the root view, so data binding lookups from that view
        // return this object.
        setRootTag(root);
    }

    @NonNull
    public static VocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new VocBinding(null, inflater.inflate(R.layout.voc_feedback_sheet, parent, attachToParent));
    }

    @NonNull
    public static VocBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return inflate(inflater, null, false);
    }

    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Nullable
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because executeBindings writes nothing, so executePendingBindings has no
        // work to do.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false reports every variable id as unknown, so the helper can be set only
        // through setDbHelper.
        return false;
    }
}
