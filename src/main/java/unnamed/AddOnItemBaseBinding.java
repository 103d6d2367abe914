package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.ui.widget.HtmlTextView;

/**
 * The data-binding base of adapter_layout_cancellation_protection.xml (AddOnItemBinding is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variables are set through the Impl.
 */
public abstract class AddOnItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView isRateReviewVisible;

    @NonNull
    public final AppCompatTextView tvActionBtn;

    @NonNull
    public final HtmlTextView pdpSectionBinding;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView callFeedbackFlag;

    protected AddOnItemBaseBinding(Object bindingComponent, View root, ImageView isRateReviewVisible, AppCompatTextView tvActionBtn, HtmlTextView pdpSectionBinding, AppCompatTextView tvPrice, AppCompatTextView callFeedbackFlag) {
        super(bindingComponent, root, 0);
        this.isRateReviewVisible = isRateReviewVisible;
        this.tvActionBtn = tvActionBtn;
        this.pdpSectionBinding = pdpSectionBinding;
        this.tvPrice = tvPrice;
        this.callFeedbackFlag = callFeedbackFlag;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public AddOn mAddOn;

    public abstract void setAddOn(@Nullable AddOn addOn);
}
