/*
 * Holds the views of the menu dialog for MenuDialogFragment. The constructor looks each one up by
 * id in the given root once. Every binding hook after that does no work, so callers use only the
 * fields and make all view updates directly on them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/**
 * Binding of fragment_menu_dialog.xml (DataBinderMapperImpl; MenuDialogFragment's viewBinder, which
 * names it AddOnBinding), written by hand as data binding generates it: the views by id, and no
 * variables.
 */
public class MenuDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView addToMyBookingText;
    @NonNull
    public final ImageView vendorLogo;
    @NonNull
    public final TextView totalPayableLabel;
    @NonNull
    public final TextView descLabel;
    @NonNull
    public final Button clearAllButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView deliveryTimeText;
    @NonNull
    public final TextView vendorText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView totalPriceText;

    public MenuDialogBinding(@Nullable Object component, @NonNull View root) {
        // The 0 registers no observable fields, which is why onFieldChange below can return false.
        super(component, root, 0);
        this.addToMyBookingText = root.findViewById(R.id.tvAddToMyBooking);
        this.vendorLogo = root.findViewById(R.id.vendorLogo);
        this.totalPayableLabel = root.findViewById(R.id.totalPayableLabel);
        this.descLabel = root.findViewById(R.id.descLabel);
        this.clearAllButton = root.findViewById(R.id.clearAllButton);
        this.titleText = root.findViewById(R.id.titleText);
        this.deliveryTimeText = root.findViewById(R.id.deliveryTimeText);
        this.vendorText = root.findViewById(R.id.vendorText);
        this.actionButton = root.findViewById(R.id.action_button);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.backButton = root.findViewById(R.id.backButton);
        this.totalPriceText = root.findViewById(R.id.totalPriceText);
        // The plain tag is cleared before setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Empty because the layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // There is no dirty state, so this only schedules a rebind whose executeBindings does
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that no variable with that id belongs to this layout.
        return false;
    }
}
