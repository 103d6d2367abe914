/*
 * Keeps the seven views of a Red Assured add-on row as final fields, set once by the protected
 * constructor, and declares the two abstract setters a subclass must implement to take the row's
 * data.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.addons.model.AddOn;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The data-binding base of adapter_layout_red_assured.xml (AddOnItemBinding2 is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variables are set through the Impl.
 */
public abstract class AddOnItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout pdpSectionBinding;

    @NonNull
    public final AppCompatTextView tvLblHng;

    @NonNull
    public final HtmlTextView tvLblInfo;

    @NonNull
    public final AppCompatTextView isScreenCreated;

    @NonNull
    public final AppCompatTextView tvLblNme;

    /**
     * The subclass must pass the views in exactly this order; three share the type
     * AppCompatTextView, so a swap among them still compiles but binds the wrong view.
     */
    protected AddOnItemBindingBase(Object bindingComponent, View root, CheckBox checkBox, ImageView image, RelativeLayout pdpSectionBinding, AppCompatTextView tvLblHng, HtmlTextView tvLblInfo, AppCompatTextView isScreenCreated, AppCompatTextView tvLblNme) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
        // onFieldChange below.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.image = image;
        this.pdpSectionBinding = pdpSectionBinding;
        this.tvLblHng = tvLblHng;
        this.tvLblInfo = tvLblInfo;
        this.isScreenCreated = isScreenCreated;
        this.tvLblNme = tvLblNme;
    }

    /**
     * Takes no variable by id at this level; the typed setters below are the entry points declared
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Public and nullable with no setter in this class, so it stays null until a subclass writes
     * it.
     */
    @Nullable
    public DbHelper nearByLandmarks;

    public abstract void setFaq(@Nullable DbHelper faq);

    public abstract void setAddOn(@Nullable AddOn item);
}
