/*
 * Finds the promo-code screen's views by id once, in the constructor, and keeps them as fields;
 * the two inflate methods create the layout and wrap it. It takes part in data binding only
 * formally: it declares no variables and observes no fields, so each binding hook does nothing or
 * reports nothing, and the screen's own code fills the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;

/**
 * Binding of activity_promo_code.xml, written by hand as data binding generates it: the views by id.
 */
public class PromoCodeBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbar;
    public final android.widget.TextView txtTitle;
    public final android.widget.ImageButton btnToolBarBack;
    public final android.widget.Button voucherButton;
    public final android.widget.TextView promoCodeView;
    public final android.widget.TextView bookingPeriodText;
    public final android.widget.ImageView promoImage;
    public final android.widget.TextView amountText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView detailText1;
    public final android.widget.TextView detailText2;
    public final android.widget.TextView detailText3;
    public final android.widget.TextView detailText4;

    /**
     * Fields come from findViewById, so a view that is absent from the layout leaves its field
     * null instead of failing here.
     */
    public PromoCodeBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never tracks
        // any.
        super(component, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.txtTitle = root.findViewById(R.id.txt_title);
        this.btnToolBarBack = root.findViewById(R.id.btn_tool_bar_back);
        this.voucherButton = root.findViewById(R.id.voucherButton);
        this.promoCodeView = root.findViewById(R.id.promoCodeView);
        this.bookingPeriodText = root.findViewById(R.id.bookingPeriodText);
        this.promoImage = root.findViewById(R.id.promoImage);
        this.amountText = root.findViewById(R.id.amountText);
        this.extraText = root.findViewById(R.id.extraText);
        this.summaryText = root.findViewById(R.id.summaryText);
        this.detailText1 = root.findViewById(R.id.detailText1);
        this.detailText2 = root.findViewById(R.id.detailText2);
        this.detailText3 = root.findViewById(R.id.detailText3);
        this.detailText4 = root.findViewById(R.id.detailText4);
        // The root's tag is cleared and then set to this binding through setRootTag, so the
        // binding can later be found again from its root view.
        root.setTag(null);
        setRootTag(root);
    }

    public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout width and height attributes are not turned into layout
        // params; the caller adds the view to a container itself.
        return new PromoCodeBinding(null, inflater.inflate(R.layout.activity_promo_code, null, false));
    }

    public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PromoCodeBinding(null, inflater.inflate(R.layout.activity_promo_code, parent, attachToParent));
    }

    /**
     * Nothing to bind: no variables are declared.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Leads only to executeBindings, which is empty, so invalidating changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never a pending binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // False tells the caller that this layout has no variable with that id.
        return false;
    }
}
