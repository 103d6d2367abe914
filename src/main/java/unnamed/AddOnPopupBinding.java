/*
 * Holds the twelve views of the add-on popup dialog as final fields, set once by the protected
 * constructor, and adds three public nullable data slots (localization, shouldShow, addOn) whose
 * abstract setters a subclass must implement. Any reader of those slots has to allow for null,
 * since nothing here fills them.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.util.RoundRectCornerImageView;

/**
 * The data-binding base of lyt_addon_popup_dialog.xml (AddOnItemBinding3 is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variables are set through the Impl.
 */
public abstract class AddOnPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imClose;

    @NonNull
    public final RoundRectCornerImageView bestsellerImageView;

    @NonNull
    public final AppCompatImageView vendorLogoView;

    @NonNull
    public final AppCompatTextView vendorInfoView;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatTextView bestsellerItemsView;

    @NonNull
    public final AppCompatTextView deliveryTimeView;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatTextView noThanksButton;

    @NonNull
    public final AppCompatTextView enjoyFoodText;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The views must arrive in this exact order; nine of them are AppCompatTextView, so two of
     * those swapped compile without error but bind the wrong text.
     */
    protected AddOnPopupBinding(Object bindingComponent, View root, AppCompatImageView imClose, RoundRectCornerImageView bestsellerImageView, AppCompatImageView vendorLogoView, AppCompatTextView vendorInfoView, AppCompatTextView labelView, AppCompatTextView bestsellerItemsView, AppCompatTextView deliveryTimeView, AppCompatTextView tvPrice, AppCompatTextView actionButton, AppCompatTextView noThanksButton, AppCompatTextView enjoyFoodText, AppCompatTextView textView) {
        // The 0 is the number of observable fields tracked, so no field change can mark this
        // binding dirty.
        super(bindingComponent, root, 0);
        this.imClose = imClose;
        this.bestsellerImageView = bestsellerImageView;
        this.vendorLogoView = vendorLogoView;
        this.vendorInfoView = vendorInfoView;
        this.labelView = labelView;
        this.bestsellerItemsView = bestsellerItemsView;
        this.deliveryTimeView = deliveryTimeView;
        this.tvPrice = tvPrice;
        this.actionButton = actionButton;
        this.noThanksButton = noThanksButton;
        this.enjoyFoodText = enjoyFoodText;
        this.textView = textView;
    }

    /**
     * Returns false for every id, so no variable is accepted by id here; the typed setters are the
     * way in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With no tracked fields this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public DbHelper localization;

    /**
     * A boxed Boolean, so null is a third state besides true and false; unboxing it while null
     * throws a NullPointerException.
     */
    @Nullable
    public Boolean shouldShow;

    @Nullable
    public AddOn addOn;

    /**
     * A subclass must implement this to take the DbHelper; nothing here copies it into the
     * localization field.
     */
    public abstract void setLocalization(@Nullable DbHelper localization);

    public abstract void setShouldShow(@Nullable Boolean shouldShow);

    public abstract void setAddOn(@Nullable AddOn addOn);
}
