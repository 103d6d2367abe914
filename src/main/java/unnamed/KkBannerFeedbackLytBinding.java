/*
 * Holds the feedback layout's three views and a dbHelper variable, and tracks whether a rebind is
 * pending through one dirty flag. Setting dbHelper marks the binding dirty and requests a rebind;
 * executeBindings then clears the flag, and hasPendingBindings reports it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/**
 * Binding of kk_banner_feedback_lyt.xml (KKFeedbackActivity), written by hand as data binding
 * generates it: the question list, the thank-you banner and the submit button, and the dbHelper
 * variable the activity sets.
 */
public class KkBannerFeedbackLytBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView feedBackQuestionsRV;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final Button submitButton;
    @Nullable
    protected DbHelper mDbHelper;
    /**
     * Starts true, so a new binding reports pending bindings until executeBindings runs once.
     */
    private boolean dirty = true;

    public KkBannerFeedbackLytBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.feedBackQuestionsRV = root.findViewById(R.id.feedBackQuestionsRV);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.submitButton = root.findViewById(R.id.submitBtn);
        // The root's plain tag is cleared before setRootTag marks the root as belonging to this
        // binding.
        root.setTag(null);
        setRootTag(root);
    }

    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
        invalidateAll();
    }

    @Nullable
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable ID is accepted here, so dbHelper can be set only through setDbHelper.
        return false;
    }
}
