/*
 * Data binding for a help-instructions layout with no variables. The public constructor maps the
 * inflated tree into eight slots using the static id table, casts each slot to its view type for
 * BaseDataBinding, and binds the included toolbar. Binding state is one dirty flag guarded by the
 * object's lock: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 * setVariable and onFieldChange reject everything, so nothing outside can mark the binding dirty
 * except invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.HtmlTextView;
import androidx.viewbinding.ViewBindings;

public final class HelpInstructionsBinding extends BaseDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here and is cast to
     * the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero, so hasPendingBindings is true even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1L;

    public HelpInstructionsBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the slot count: the root at 0 plus the seven ids in viewsWithIds at slots 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private HelpInstructionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[6], (TextView) bindings[3], (HtmlTextView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[7], (AppCompatImageView) bindings[2],
                bindToolbar(bindings[1]));
        // Type check only; the card itself is not kept.
        CardView buttonContainer = (CardView) bindings[5];
        // Clears the root's tag before setRootTag ties the view to this binding; invalidateAll
        // comes last, so the first pass is queued only once every view is set.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Binds the included toolbar, failing when one of its required children is missing.
    private static HelpToolbarBinding bindToolbar(Object toolbarObject) {
        // A null slot yields a null toolbar binding instead of an exception.
        if (toolbarObject == null) {
            return null;
        }
        View toolbarView = (View) toolbarObject;
        Toolbar toolbar = (Toolbar) toolbarView;
        // missingId moves to the next child just before that child is looked up, so on failure it
        // names the first child not found. For example, with a back button present but no logo,
        // the message names img_logo. The logo and title are only checked, not kept.
        int missingId = R.id.btn_tool_bar_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(toolbarView, R.id.btn_tool_bar_back);
        if (backButton != null) {
            missingId = R.id.img_logo;
            if ((ImageView) ViewBindings.findChildViewById(toolbarView, R.id.img_logo) != null) {
                missingId = R.id.txt_title;
                if ((TextView) ViewBindings.findChildViewById(toolbarView, R.id.txt_title) != null) {
                    return new HelpToolbarBinding(toolbar, backButton);
                }
            }
        }
        // Turns the numeric id into its full resource name for the exception message.
        String resourceName = toolbarView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so a pass scheduled by requestRebind
        // sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vocToolbar, 1);
        sparseIntArray.put(R.id.vocInstructionIv, 2);
        sparseIntArray.put(R.id.instructionTv, 3);
        sparseIntArray.put(R.id.instructionsContentTv, 4);
        sparseIntArray.put(R.id.btnContainerCV, 5);
        sparseIntArray.put(R.id.helpCenterTv, 6);
        sparseIntArray.put(R.id.reportIssueTv, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}
