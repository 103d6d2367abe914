/*
 * Declares the views of the long-stay detail page as final public fields, which a subclass fills
 * once through the constructor by passing each view, so screen code reads them without lookups.
 * The layout has one variable, the property details, kept in a public field whose setter is left
 * to the subclass. setVariable accepts no variable id, and the binding tracks no observable
 * fields. The views cannot be replaced after construction.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmelio.app.R;
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel;
import com.belmelio.app.longstay.model.OwnerDataModel;
import com.belmelio.app.longstay.utils.RoundRectCornerImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The data-binding base of activity_long_stay_detail_page.xml (LongStayPropertyDetailsBinding is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variable, the property details, is set through the Impl.
 */
public abstract class LongStayPropertyDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView bookNow;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final LinearLayout callOptionsList;

    @NonNull
    public final TextView callUs;

    @NonNull
    public final TextView chatOnWhatsApp;

    @NonNull
    public final ImageView crossBtn;

    /**
     * This is typed as the Material FloatingActionButton, so only a view of that class can be
     * passed for the call-options buttons.
     */
    @NonNull
    public final FloatingActionButton fabCallClose;

    @NonNull
    public final FloatingActionButton fabCallOptions;

    @NonNull
    public final TextView footerAmount;

    @NonNull
    public final ConstraintLayout footerRefundable;

    @NonNull
    public final ConstraintLayout footerTopLayout;

    @NonNull
    public final TextView getCallBack;

    /**
     * This is the framework android.widget.GridLayout, not the androidx one, so the subclass must
     * pass a view of that class.
     */
    @NonNull
    public final GridLayout glWhyChooseThis;

    @NonNull
    public final ImageView imBackButton;

    @NonNull
    public final ImageView imHostingProfile;

    @NonNull
    public final ImageView imLogo;

    /**
     * This uses the app's RoundRectCornerImageView type, so the subclass must pass a view of that
     * class rather than a plain ImageView.
     */
    @NonNull
    public final RoundRectCornerImageView imMapImage;

    /**
     * The inputs are plain EditText views, and this class sets up no two-way binding for them, so
     * their text is read from the views themselves.
     */
    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputNumber;

    /**
     * roomPicker holds a nested binding rather than a view, so its own views are reached through
     * it.
     */
    @NonNull
    public final LatestReviewBinding roomPicker;

    @NonNull
    public final LinearLayout policyLayout;

    @NonNull
    public final LinearLayout llRowCont;

    @NonNull
    public final RelativeLayout llSeeAllReviewsCont;

    @NonNull
    public final FrameLayout mapCon;

    @NonNull
    public final View nameView;

    @NonNull
    public final NestedScrollView nestedScrollLayout;

    @NonNull
    public final ConstraintLayout bookingLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView propTagIv;

    @NonNull
    public final ConstraintLayout referralBannerCont;

    @NonNull
    public final RelativeLayout headerBar;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ConstraintLayout rlModifySearch;

    @NonNull
    public final RecyclerView rvAmenities;

    @NonNull
    public final RecyclerView rvAmenitiesNotIncluded;

    @NonNull
    public final RecyclerView rvChargableAmenities;

    @NonNull
    public final RecyclerView rvQuestionsAnswer;

    @NonNull
    public final TextView scheduleVideoCall;

    /**
     * This is the AppCompat Toolbar, so it can be passed to an AppCompat activity's
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAmenitiesNotIncluded;

    @NonNull
    public final TextView tvAnyQuestion;

    @NonNull
    public final TextView tvAskQuestion;

    @NonNull
    public final TextView tvChargableAmenities;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvHeader2;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView tvModifyMsg;

    @NonNull
    public final TextView tvModifySearch;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView tvQuestionsAndAnswer;

    @NonNull
    public final TextView tvRefundable;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final TextView tvSeeAllAmenities;

    @NonNull
    public final TextView tvSeeAllLandmarks;

    @NonNull
    public final TextView tvSeeAllReview;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final TextView tvWhyChooseThisHeader;

    @NonNull
    public final TextView txtCountryCode;

    @NonNull
    public final TextView txtGenderProp;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView txtSyariahProp;

    /**
     * These fields are typed only as View, so callers can change their visibility or layout but
     * cannot call widget-specific methods on them.
     */
    @NonNull
    public final View v2;

    @NonNull
    public final View view;

    @NonNull
    public final View view18;

    @NonNull
    public final View divider5;

    @NonNull
    public final View view3_1;

    @NonNull
    public final View divider6;

    @NonNull
    public final View viewFeedbackLine;

    @NonNull
    public final View viewTop;

    /**
     * The parameters come in the same order as the fields, and many of them share a type. A
     * subclass that passes two of them in swapped order, such as bookNow and callUs, still
     * compiles but binds the wrong views.
     */
    protected LongStayPropertyDetailsBindingBase(Object bindingComponent, View root, LinearLayout amountLayout, TextView bookNow, ImageButton btnShare, LinearLayout callOptionsList, TextView callUs, TextView chatOnWhatsApp, ImageView crossBtn, FloatingActionButton fabCallClose, FloatingActionButton fabCallOptions, TextView footerAmount, ConstraintLayout footerRefundable, ConstraintLayout footerTopLayout, TextView getCallBack, GridLayout glWhyChooseThis, ImageView imBackButton, ImageView imHostingProfile, ImageView imLogo, RoundRectCornerImageView imMapImage, EditText inputEmail, EditText inputNumber, LatestReviewBinding roomPicker, LinearLayout policyLayout, LinearLayout llRowCont, RelativeLayout llSeeAllReviewsCont, FrameLayout mapCon, View nameView, NestedScrollView nestedScrollLayout, ConstraintLayout bookingLayout, ProgressBar progressBar, ImageView propTagIv, ConstraintLayout referralBannerCont, RelativeLayout headerBar, RelativeLayout footerLayout, ConstraintLayout rlModifySearch, RecyclerView rvAmenities, RecyclerView rvAmenitiesNotIncluded, RecyclerView rvChargableAmenities, RecyclerView rvQuestionsAnswer, TextView scheduleVideoCall, Toolbar toolbar, TextView tvAmenitiesNotIncluded, TextView tvAnyQuestion, TextView tvAskQuestion, TextView tvChargableAmenities, TextView tvDetails, TextView tvHeader2, TextView taxText, TextView cancelText, TextView tvModifyMsg, TextView tvModifySearch, TextView totalText, TextView tvQuestionsAndAnswer, TextView tvRefundable, TextView tvReviewCount, TextView tvSeeAllAmenities, TextView tvSeeAllLandmarks, TextView tvSeeAllReview, TextView notesText, TextView tvWhyChooseThisHeader, TextView txtCountryCode, TextView txtGenderProp, TextView badgeText, TextView txtSyariahProp, View v2, View view, View view18, View divider5, View view3_1, View divider6, View viewFeedbackLine, View viewTop) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields, which
        // matches onFieldChange below always returning false.
        super(bindingComponent, root, 0);
        this.amountLayout = amountLayout;
        this.bookNow = bookNow;
        this.btnShare = btnShare;
        this.callOptionsList = callOptionsList;
        this.callUs = callUs;
        this.chatOnWhatsApp = chatOnWhatsApp;
        this.crossBtn = crossBtn;
        this.fabCallClose = fabCallClose;
        this.fabCallOptions = fabCallOptions;
        this.footerAmount = footerAmount;
        this.footerRefundable = footerRefundable;
        this.footerTopLayout = footerTopLayout;
        this.getCallBack = getCallBack;
        this.glWhyChooseThis = glWhyChooseThis;
        this.imBackButton = imBackButton;
        this.imHostingProfile = imHostingProfile;
        this.imLogo = imLogo;
        this.imMapImage = imMapImage;
        this.inputEmail = inputEmail;
        this.inputNumber = inputNumber;
        this.roomPicker = roomPicker;
        this.policyLayout = policyLayout;
        this.llRowCont = llRowCont;
        this.llSeeAllReviewsCont = llSeeAllReviewsCont;
        this.mapCon = mapCon;
        this.nameView = nameView;
        this.nestedScrollLayout = nestedScrollLayout;
        this.bookingLayout = bookingLayout;
        this.progressBar = progressBar;
        this.propTagIv = propTagIv;
        this.referralBannerCont = referralBannerCont;
        this.headerBar = headerBar;
        this.footerLayout = footerLayout;
        this.rlModifySearch = rlModifySearch;
        this.rvAmenities = rvAmenities;
        this.rvAmenitiesNotIncluded = rvAmenitiesNotIncluded;
        this.rvChargableAmenities = rvChargableAmenities;
        this.rvQuestionsAnswer = rvQuestionsAnswer;
        this.scheduleVideoCall = scheduleVideoCall;
        this.toolbar = toolbar;
        this.tvAmenitiesNotIncluded = tvAmenitiesNotIncluded;
        this.tvAnyQuestion = tvAnyQuestion;
        this.tvAskQuestion = tvAskQuestion;
        this.tvChargableAmenities = tvChargableAmenities;
        this.tvDetails = tvDetails;
        this.tvHeader2 = tvHeader2;
        this.taxText = taxText;
        this.cancelText = cancelText;
        this.tvModifyMsg = tvModifyMsg;
        this.tvModifySearch = tvModifySearch;
        this.totalText = totalText;
        this.tvQuestionsAndAnswer = tvQuestionsAndAnswer;
        this.tvRefundable = tvRefundable;
        this.tvReviewCount = tvReviewCount;
        this.tvSeeAllAmenities = tvSeeAllAmenities;
        this.tvSeeAllLandmarks = tvSeeAllLandmarks;
        this.tvSeeAllReview = tvSeeAllReview;
        this.notesText = notesText;
        this.tvWhyChooseThisHeader = tvWhyChooseThisHeader;
        this.txtCountryCode = txtCountryCode;
        this.txtGenderProp = txtGenderProp;
        this.badgeText = badgeText;
        this.txtSyariahProp = txtSyariahProp;
        this.v2 = v2;
        this.view = view;
        this.view18 = view18;
        this.divider5 = divider5;
        this.view3_1 = view3_1;
        this.divider6 = divider6;
        this.viewFeedbackLine = viewFeedbackLine;
        this.viewTop = viewTop;
    }

    /**
     * Returning false reports every variable id as not handled here; the property details are set
     * through setPropertyDetails instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With no observed fields there is never a change to react to, so returning false requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This starts null and is never assigned in this class, so what it holds depends on the
     * subclass's setter.
     */
    @Nullable
    public LongStayPropertyDetailsModel propertyDetails;

    /**
     * This class gives no body, so setting the details has whatever effect the subclass's override
     * gives it, and null is an allowed argument.
     */
    public abstract void setPropertyDetails(@Nullable LongStayPropertyDetailsModel propertyDetails);
}
