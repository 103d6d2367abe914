/*
 * Keeps the views of one property row so that a subclass can put a PropertyModel on them through
 * setProperty. The row has call and details buttons, an image gallery pager with its page
 * indicator and arrows, progress bars, price and location texts, tag texts and an included
 * amenities binding. All of them arrive once through the protected constructor. The base accepts
 * no variables and watches no fields itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.belmelio.app.R;
import com.belmelio.app.model.PropertyModel;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The data-binding base of adapter_long_stay_residencies_row.xml (PropertyItemBinding is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variable, the property shown, is set through the Impl.
 */
public abstract class PhotoPagerHolder extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so the layout handed to the constructor must
     * supply every one of these views.
     */
    @NonNull
    public final Button btCallBelmelio;

    @NonNull
    public final Button btSeeDetails;

    @NonNull
    public final ImageView imResidence;

    @NonNull
    public final ImageView imResidenceLogo;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final LinearLayout indicatorLayout;

    /**
     * The gallery pager is paired with the indicator field and the nextBtn and previousBtn arrows.
     */
    @NonNull
    public final ViewPager2 listGalleryVp;

    /**
     * Unlike the other fields, this one is a nested binding for an included layout rather than a
     * View.
     */
    @NonNull
    public final PropertyAmenitiesBinding amenities;

    @NonNull
    public final ImageView locationIconIv;

    @NonNull
    public final ImageView nextBtn;

    @NonNull
    public final ImageView previousBtn;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBarCircle;

    @NonNull
    public final ImageView propTagIv;

    @NonNull
    public final CardView propertyCard;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountSuffix;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView filterResultHandler;

    @NonNull
    public final TextView propertyNameText;

    @NonNull
    public final TextView selectedRoomCount;

    @NonNull
    public final TextView txtGenderProp;

    @NonNull
    public final TextView txtSyariahProp;

    /**
     * Many parameters share a type, such as the ImageViews and TextViews, so passing two of them
     * in the wrong order still compiles and binds the wrong view.
     */
    protected PhotoPagerHolder(Object bindingComponent, View root, Button btCallBelmelio, Button btSeeDetails, ImageView imResidence, ImageView imResidenceLogo, ScrollingPagerIndicator indicator, LinearLayout indicatorLayout, ViewPager2 listGalleryVp, PropertyAmenitiesBinding amenities, ImageView locationIconIv, ImageView nextBtn, ImageView previousBtn, ProgressBar progressBar2, ProgressBar progressBarCircle, ImageView propTagIv, CardView propertyCard, TextView tvAmount, TextView tvAmountSuffix, TextView tvLocation, TextView filterResultHandler, TextView propertyNameText, TextView selectedRoomCount, TextView txtGenderProp, TextView txtSyariahProp) {
        // The last argument is the count of local observable fields; zero means no field changes
        // are tracked.
        super(bindingComponent, root, 0);
        this.btCallBelmelio = btCallBelmelio;
        this.btSeeDetails = btSeeDetails;
        this.imResidence = imResidence;
        this.imResidenceLogo = imResidenceLogo;
        this.indicator = indicator;
        this.indicatorLayout = indicatorLayout;
        this.listGalleryVp = listGalleryVp;
        this.amenities = amenities;
        this.locationIconIv = locationIconIv;
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
        this.progressBar2 = progressBar2;
        this.progressBarCircle = progressBarCircle;
        this.propTagIv = propTagIv;
        this.propertyCard = propertyCard;
        this.tvAmount = tvAmount;
        this.tvAmountSuffix = tvAmountSuffix;
        this.tvLocation = tvLocation;
        this.filterResultHandler = filterResultHandler;
        this.propertyNameText = propertyNameText;
        this.selectedRoomCount = selectedRoomCount;
        this.txtGenderProp = txtGenderProp;
        this.txtSyariahProp = txtSyariahProp;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports every variable id as not accepted, so values can reach this row
        // only through setProperty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, no change ever asks for a rebind here.
        return false;
    }

    /**
     * The constructor never assigns this field, so it stays null until some other code sets it.
     */
    @Nullable
    public PropertyModel longStayPropertiesListAdapter;

    /**
     * The argument may be null, so each implementation must handle a row with no property.
     */
    public abstract void setProperty(@Nullable PropertyModel property);
}
