package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The generated abstract binding of help_generic_popup_dialog_lyt.xml (the help pages' generic
 * popup), written by hand: the views in the order FaqDialogBinding (its implementation) hands them
 * over, and the labels variable viewModel. HelpGenericPopupDialog (which names it
 * HelpGenericPopupDialogBinding) reads some of them under its own names: the getters below.
 */
public abstract class ViewModelDataBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView btnClose;
    public final ConstraintLayout constraintLayout;
    public final TextView txtHeading;
    public final TextView txtMessage1;
    public final TextView txtMessage2;
    public final View divider;

    @Nullable
    protected DbHelper viewModel;

    protected ViewModelDataBinding(Object component, View root, Button button, ImageView btnClose,
            ConstraintLayout constraintLayout, TextView txtHeading, TextView txtMessage1,
            TextView txtMessage2, View divider) {
        super(component, root, 0);
        this.button = button;
        this.btnClose = btnClose;
        this.constraintLayout = constraintLayout;
        this.txtHeading = txtHeading;
        this.txtMessage1 = txtMessage1;
        this.txtMessage2 = txtMessage2;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable DbHelper viewModel);

    // HelpGenericPopupDialog's names.
    @Nullable public DbHelper getDbHelper() { return viewModel; }
    public void setDbHelper(@Nullable DbHelper dbHelper) { setViewModel(dbHelper); }
    public Button getBtnAction() { return button; }
    public ConstraintLayout getActionContainer() { return constraintLayout; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
