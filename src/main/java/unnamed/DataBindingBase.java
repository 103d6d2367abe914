package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding base of activity_lost_item_lyt.xml (LostItemHelpBinding is its generated Impl),
 * written by hand as data binding generates it: the layout's views, handed over by the Impl, and the
 * dbHelper variable whose labels the Impl binds.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @Nullable
    public final ToolbarBinding inclToolbar;
    public final AppCompatEditText inputTxt;
    public final CardView assistBookingHC;
    public final TextView bait_box_layout;
    public final TextView txtAnswer;
    public final TextView clfilters;
    public final TextView seenList;
    @Nullable
    public DbHelper nearByLandmarks;

    protected DataBindingBase(Object bindingComponent, View root, ToolbarBinding inclToolbar, AppCompatEditText inputTxt,
            CardView assistBookingHC, TextView bait_box_layout, TextView txtAnswer, TextView clfilters, TextView seenList) {
        super(bindingComponent, root, 0);
        this.inclToolbar = inclToolbar;
        this.inputTxt = inputTxt;
        this.assistBookingHC = assistBookingHC;
        this.bait_box_layout = bait_box_layout;
        this.txtAnswer = txtAnswer;
        this.clfilters = clfilters;
        this.seenList = seenList;
    }

    public abstract void setDbHelper(@Nullable DbHelper dbHelper);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
