/*
 * Shows a sort-and-filter sheet for a hotel list and hands the chosen filters back to the host.
 * newInstance flattens a SortFilterModel and the server's filter options into fragment arguments.
 * onViewCreated reads them back into a fresh SortFilterModel and the selection TreeSets, and
 * inflates one row per option in each section. Each TreeSet is handed to the model by reference,
 * so any later change to a set is seen by the model without copying. The price seek bar writes its
 * bounds back through finalValue, and the apply, reset and close buttons go through onClick.
 * onCreate must run before onViewCreated and the click handlers, because it creates the localizer
 * and the model they use.
 */
package com.belmelio.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.AddOnType;
import com.belmelio.app.model.FilterResponse;
import com.belmelio.app.model.FilterResponseModel;
import com.belmelio.app.model.FilterType;
import com.belmelio.app.model.BelmeLioType;
import com.belmelio.app.model.SortFilterModel;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import unnamed.SortRadioClickListener;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.OnClickDispatcher2;
import unnamed.BookingSessionHolder;
import unnamed.GlideImageLoader;
import unnamed.CheckedChangeHandler;
import unnamed.SortFilterCheckListener;
import unnamed.CheckChangeHandler;
import unnamed.DbHelper;
import unnamed.SortOptionClickListener;
import unnamed.PopularAddOnListener;
import unnamed.SortFilterAmenityListener;
import unnamed.ErrorLogger2;
import unnamed.LabelUpdatable;
import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import unnamed.FilterRadioClickListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import androidx.core.content.res.ResourcesCompat;
import android.view.Gravity;
import android.graphics.Color;

/**
 * The fragment is its own listener for the buttons, for the dialog being shown, and for both seek
 * bar callbacks (live drag and final release). refreshLabels comes from LabelUpdatable and fills
 * the static texts from the localizer.
 */
public class SortFilterFragment extends DialogFragment implements LabelUpdatable, View.OnClickListener,
        DialogInterface.OnShowListener,
        OnRangeSeekbarChangeListener, OnRangeSeekbarFinalValueListener {
    public static final int defaultFlag = 0;

    /**
     * Root of the sheet's content. onActivityCreated makes it visible only when the host activity
     * is the expected list screen.
     */
    public View mainContent;
    /**
     * Range bar whose bounds and start values come from the model in onViewCreated. Its drag and
     * release callbacks are valueChanged and finalValue.
     */
    public CrystalRangeSeekbar priceSeekBar;
    public RelativeLayout priceContainer;
    /**
     * Static titles get their text in refreshLabels. The deals, amenities and property category
     * titles are instead labelled from the server response in onViewCreated.
     */
    public TextView
            maxPriceText,
            minPriceText,
            noDataText,
            priceRangeTitle,
            sortByTitle,
            belmelioTypeTitle,
            paymentMethodTitle,
            payAtHotelText,
            allSectionTitle,
            filterTitleText,
            amenitiesTitle,
            popularAddOnTitle,
            accomodationTitle,
            dealsTitle,
            propertyCatTitle;
    /**
     * Label lookup set in onCreate. Every key-based text in this class goes through its
     * setTextLabel or getLabel, so it must exist before onViewCreated and onStart run.
     */
    public DbHelper localizer;
    /**
     * Each container receives one inflated row per server option in onViewCreated. A section is
     * hidden when its option list is null or empty.
     */
    public LinearLayout belmelioTypeContainer, sortByContainer, dealDiscountContainer, accomodationContainer,
            hygieneFilterContainer, topFilterContainer;
    public Button applyButton, resetButton;
    /**
     * Created empty in onCreate and filled from the arguments in onViewCreated. This same object
     * is passed to the listener on apply and on reset.
     */
    public SortFilterModel filterModel;
    /**
     * Selected keys per section, stored as Strings. A TreeSet drops duplicates and keeps the keys
     * sorted, so the property categories {"villa","hotel"} join to "hotel,villa" in the same order
     * on every run. The sets start empty and are replaced by a new set only when the matching
     * argument is present.
     */
    public TreeSet selectedAmenities = new TreeSet(),
            selectedPropertyCats = new TreeSet(),
            selectedAddOns = new TreeSet(),
            selectedBelmelioTypes = new TreeSet(),
            selectedSortBys = new TreeSet(),
            selectedDealDiscounts = new TreeSet(),
            selectedAccomodations = new TreeSet();
    /**
     * Option lists copied out of the FilterResponseModel argument. Any list that stays null hides
     * its section.
     */
    public ArrayList<FilterType> sortByFilters, dealDiscountFilters, amenityFilters, propertyCatFilters, accomodationPreferences;
    public ArrayList<BelmeLioType> belmelioTypes;
    /**
     * Receiver of the applied model. While it is null, applyFilters skips the callback and only
     * dismisses the sheet.
     */
    public OnFilterApplyListener filterListener;
    public View separator;
    /**
     * newFilter and topTypeFilter come from the server response and supply the titles and labels.
     * selectedNewFilter and topPropertyFilter come from the arguments and supply the checked
     * state.
     */
    public FilterType newFilter, topTypeFilter, selectedNewFilter, topPropertyFilter;
    /**
     * Per section, the radio button that was checked while binding. It stays null when no row
     * matched the selection.
     */
    public RadioButton selectedBelmelioButton = null, selectedSortButton = null, selectedDealButton = null,
            paymentAllButton, paymentPahButton, selectedAccomodationButton = null;
    public RadioGroup popularAddOnGroup, amenitiesGroup, propertyCatGroup;
    public ArrayList<AddOnType> addOnFilters;

    /**
     * A null model gives a fragment with no arguments, so onViewCreated binds nothing and every
     * section keeps its inflated layout state. With a model, each of its selection sets must be
     * non-null, because toArray is called on each one. The sets travel as Object[], and only the
     * String entries are read back.
     */
    public static SortFilterFragment newInstance(SortFilterModel sortFilterModel, FilterResponseModel filterResponse) {
        SortFilterFragment sortFilterFragment = new SortFilterFragment();
        if (sortFilterModel != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("extra_min_price", sortFilterModel.mMinPrice);
            bundle.putDouble("extra_max_price", sortFilterModel.mMaxPrice);
            bundle.putDouble("extra_min_start_price", sortFilterModel.mMinStartValue);
            bundle.putDouble("extra_max_start_price", sortFilterModel.mMaxStartValue);
            // Stored as an array because a set's runtime type may not survive the Bundle.
            // onViewCreated rebuilds a TreeSet from it.
            bundle.putSerializable("extra_selected_accomodation_type", sortFilterModel.mSelectedAccomodationPreference.toArray());

            bundle.putInt("extra_selected_belmelio_type_position", sortFilterModel.mBelmeLioTypeIdx);
            bundle.putInt("extra_payment_type", sortFilterModel.mPaymentTypeIdx);
            bundle.putString("extra_sort_type", sortFilterModel.mSortBy);
            bundle.putString("extra_currency_symbol", sortFilterModel.mCurrencySymbol);

            bundle.putBoolean("extra_price_filter_applied", sortFilterModel.mIsPriceFilterApplied);
            // The whole server option model travels under this key, not just the brand types.
            // onViewCreated takes the brand, add-on, sort, deal, amenity, property category and
            // accommodation lists all from it.
            bundle.putSerializable("extra_belmelio_types", filterResponse);
            bundle.putSerializable("extra_selected_add_ons", sortFilterModel.mSelectedAddOnFilters.toArray());
            bundle.putSerializable("extra_selected_belmelio_types", sortFilterModel.mSelectedBelmelioTypes.toArray());
            bundle.putSerializable("extra_sort_type_filter", sortFilterModel.mSelectedSortByTypes.toArray());
            // A single FilterType, serialized whole. A null value means the hygiene-style filter
            // row is not built.
            bundle.putSerializable("extra_selected_filter", sortFilterModel.newFilter);
            bundle.putSerializable("extra_selected_deal_discount_types", sortFilterModel.mSelectedDealDiscountTypes.toArray());
            bundle.putSerializable("extra_selected_amenities", sortFilterModel.mSelectedHotelAmenitiesFilters.toArray());
            bundle.putInt("extra_deal_discount_type", sortFilterModel.mDealDiscountTypeIdx);
            bundle.putString("extra_deal_discount_by", sortFilterModel.mDealDiscountValue);
            bundle.putSerializable("extra_selected_top_property_filter", sortFilterModel.topPropertyFilter);
            // Property categories travel as one comma-joined string, for example "hotel,villa".
            // onViewCreated splits it back on commas.
            bundle.putString("extra_property_category_type", sortFilterModel.propertyCatTag);
            sortFilterFragment.setArguments(bundle);
        }
        return sortFilterFragment;
    }

    /**
     * Index 0 means all payment methods and index 1 means pay at hotel. The two buttons are
     * checked and unchecked by hand so that exactly one shows as checked. Any other index is
     * stored, but mPah and both buttons are left as they were. The buttons are found in
     * onCreateView, so this must not run before the view exists.
     */
    public final void setPaymentType(int paymentType) {
        filterModel.mPaymentTypeIdx = paymentType;
        switch (paymentType) {
            case 0:
                filterModel.mPah = false;
                paymentAllButton.setChecked(true);
                paymentPahButton.setChecked(false);
                break;
            case 1:
                filterModel.mPah = true;
                paymentAllButton.setChecked(false);
                paymentPahButton.setChecked(true);
                break;
        }
    }

    /**
     * Rebuilds propertyCatTag from the current selection, so categories toggled after binding
     * reach the model; for example {"hotel","villa"} becomes "hotel,villa". An emptied set leaves
     * the earlier tag in place. The model then recounts its active filters and is passed on, with
     * the first flag always false and the second flag equal to isReset.
     */
    public final void applyFilters(boolean isReset) {
        if (filterListener != null) {
            if (selectedPropertyCats != null && selectedPropertyCats.size() > 0) {
                if (selectedPropertyCats != null && selectedPropertyCats.size() > 0)
                    filterModel.propertyCatTag = TextUtils.join(",", selectedPropertyCats);
            }
            filterModel.updateFilterCount();
            filterListener.onFilterApplied(false, isReset, filterModel);
        }
        // If dismiss throws, the exception is logged only when the crash-reporting preference is
        // on, and is otherwise dropped. The listener call above has already run in either case.
        try {
            dismiss();
        } catch (Exception ex) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), ex.getMessage(), ex);
            }
        }

    }

    @Override
    public final void refreshLabels(boolean z) {
        localizer.setTextLabel(this.noDataText, "ad_no_data_found");
        localizer.setTextLabel(this.applyButton, "pm_apply");
        localizer.setTextLabel(this.resetButton, "ht_clear_all");
        localizer.setTextLabel(this.belmelioTypeTitle, "rf_our_brands");
        localizer.setTextLabel(this.accomodationTitle, "lbl_accomodation_preference_filter");
        localizer.setTextLabel(this.priceRangeTitle, "ht_price_range");
        localizer.setTextLabel(this.sortByTitle, "ht_sort_by");
        localizer.setTextLabel(this.allSectionTitle, "sec_all");
        localizer.setTextLabel(this.payAtHotelText, "pm_pay_at_hotel");
        localizer.setTextLabel(this.paymentMethodTitle, "rc_payment_method");
        localizer.setTextLabel(this.popularAddOnTitle, "addonspopular");
        localizer.setTextLabel(this.filterTitleText, "ad_filters");
    }

    @Override
    public final void valueChanged(Number number, Number number2) {
        String str;
        if (!(this.minPriceText == null || this.maxPriceText == null || number == null || number2 == null)) {
            if ("IDR".equals(AppPreferences.getInstance(getContext()).getCurrencyUpper())) {
                str = "";
            } else {
                str = " ";
            }
            String currency = this.filterModel.mCurrency;
            if (currency == null) {
                currency = AppPreferences.getInstance(getContext()).getCurrencyUpper();
            }
            this.minPriceText.setText(TextUtils.concat(this.filterModel.mCurrencySymbol, str, AppUtils.formatCurrency(number.doubleValue(), currency)));
            this.maxPriceText.setText(TextUtils.concat(this.filterModel.mCurrencySymbol, str, AppUtils.formatCurrency(number2.doubleValue(), currency)));
        }
    }

    @Override
    public final void finalValue(Number number, Number number2) {
        long longValue = number.longValue();
        long longValue2 = number2.longValue();
        if (((double) longValue) == this.filterModel.mMinPrice && longValue2 == this.filterModel.mMaxPrice) {
            this.filterModel.resetPrice();
            this.filterModel.mIsPriceFilterApplied = false;
            return;
        }
        this.filterModel.mMinPrice = (double) longValue;
        this.filterModel.mMaxPrice = longValue2;
        this.filterModel.mIsPriceFilterApplied = true;
    }

    /**
     * The model gets the accommodation set by reference first, so later edits to the set reach it.
     * The section is hidden without a context or without options. When nothing is selected, the
     * first option's value is pre-selected, so row 0 is checked through the value match below.
     */
    public final void populateAccomodationPreferences() {
        filterModel.mSelectedAccomodationPreference = selectedAccomodations;
        if (getContext() == null || accomodationPreferences == null || accomodationPreferences.isEmpty()) {
            accomodationContainer.setVisibility(View.GONE);
            accomodationTitle.setVisibility(View.GONE);
        } else {
            accomodationContainer.setVisibility(View.VISIBLE);
            accomodationTitle.setVisibility(View.VISIBLE);

            // The fallback for row 0 further down can only apply when this default was skipped,
            // that is, when the first option's value is null.
            if (selectedAccomodations.isEmpty() && accomodationPreferences.get(0).value != null)
                selectedAccomodations.add(accomodationPreferences.get(0).value);

            for (int i = 0; i < accomodationPreferences.size(); i++) {
                // Inflating with a null parent means the row root's XML layout params are not
                // applied. The container then gives the row its own default params.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_radio_button_with_title, null);
                TextView txtTitle = inflate.findViewById(R.id.tv_filter_title);
                final RadioButton rbTitle = inflate.findViewById(R.id.rb_filter);
                rbTitle.setTag(accomodationPreferences.get(i).value);
                txtTitle.setText(localizer.getLabel(accomodationPreferences.get(i).displayKey));
                // Ids are list indices. The same ids repeat across sections, so rows are never
                // looked up by id.
                rbTitle.setId(i);
                accomodationContainer.addView(inflate);

                // A match on the value stores both the value and the backend key in the model. A
                // match on the display key instead stores the literal "all" as the value and
                // leaves the backend key as it was.
                if (accomodationPreferences.get(i).value != null && selectedAccomodations.contains(accomodationPreferences.get(i).value)) {
                    rbTitle.setChecked(true);
                    selectedAccomodationButton = rbTitle;
                    filterModel.mAccomodatinoPreferenceValue = accomodationPreferences.get(i).value;
                    filterModel.mAccomodatinoPreferenceBk = accomodationPreferences.get(i).backendKey;
                }
                if (accomodationPreferences.get(i).displayKey != null && selectedAccomodations.contains(accomodationPreferences.get(i).displayKey)) {
                    rbTitle.setChecked(true);
                    selectedAccomodationButton = rbTitle;
                    filterModel.mAccomodatinoPreferenceValue = "all";
                }

                // Reached only for row 0 with an empty selection, which happens when the first
                // option's value is null.
                if ((selectedAccomodations == null || selectedAccomodations.size() == 0) && i == 0) {
                    rbTitle.setChecked(true);
                    selectedAccomodationButton = rbTitle;
                    filterModel.mAccomodatinoPreferenceValue = "all";
                }
                // The row index and the fragment are handed to the click listener. This method
                // only sets the initial checked state.
                rbTitle.setOnClickListener(new OnClickDispatcher2(i, 2, this));
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        boolean z = activity instanceof NewHotelListActivity;
        if (AppPreferences.getInstance(activity).isAbGroupB()) {
            z = activity instanceof HotelListActivity;
        }
        if (activity != null && !activity.isFinishing() && z) {
            mainContent.setVisibility(View.VISIBLE);
            onShow(getDialog());
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                applyFilters(false);
                return;
            case R.id.btn_reset:
                AnalyticsUtils3.trackSimpleEvent("Reset Filter Clicked");
                AnalyticsUtils3.trackCleverTapEvent("reset_filter_applied", new HashMap());
                filterModel.reset();
                applyFilters(true);
                return;
            case R.id.ib_cross:
                if (!(getActivity() == null || getActivity().isFinishing())) {
                    dismiss();
                    return;
                }
                return;
            case R.id.rb_payment_all:
                filterModel.mPah = false;
                setPaymentType(0);
                return;
            case R.id.rb_payment_pah:
                filterModel.mPah = true;
                setPaymentType(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.localizer = DbHelper.getInstance(getActivity());
        this.filterModel = new SortFilterModel();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (onCreateDialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) onCreateDialog).setOnShowListener(this);
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_sort_and_filter, viewGroup, false);
        this.mainContent = inflate.findViewById(R.id.ll_main_content);
        this.noDataText = inflate.findViewById(R.id.txt_no_data);
        this.popularAddOnGroup = inflate.findViewById(R.id.rg_popular_add_on);
        this.hygieneFilterContainer = inflate.findViewById(R.id.ll_hygiene_filter);
        this.popularAddOnTitle = inflate.findViewById(R.id.txt_popular_add_on);
        this.applyButton = inflate.findViewById(R.id.btn_apply);
        this.applyButton.setOnClickListener(this);
        this.resetButton = inflate.findViewById(R.id.btn_reset);
        this.resetButton.setOnClickListener(this);
        this.separator = inflate.findViewById(R.id.sep1);
        this.priceRangeTitle = inflate.findViewById(R.id.txt_price_range);
        this.priceSeekBar = (CrystalRangeSeekbar) inflate.findViewById(R.id.range_seek_bar);
        this.priceSeekBar.setOnRangeSeekbarChangeListener(this);
        this.priceSeekBar.setOnRangeSeekbarFinalValueListener(this);
        this.priceSeekBar.setDataType(1);
        this.priceContainer = inflate.findViewById(R.id.ll_price);
        this.minPriceText = inflate.findViewById(R.id.txt_min_price_value);
        this.maxPriceText = inflate.findViewById(R.id.txt_max_price_value);
        this.belmelioTypeTitle = inflate.findViewById(R.id.txt_belmelio_type);
        this.belmelioTypeContainer = inflate.findViewById(R.id.ll_belmelio_type);
        this.accomodationTitle = inflate.findViewById(R.id.txt_accomodation_preference);
        this.propertyCatTitle = inflate.findViewById(R.id.txt_property_cat_type);
        this.sortByTitle = inflate.findViewById(R.id.txt_sort_by);
        this.sortByContainer = inflate.findViewById(R.id.ll_sort_by);
        ((ImageButton) inflate.findViewById(R.id.ib_cross)).setOnClickListener(this);
        this.paymentMethodTitle = inflate.findViewById(R.id.txt_payment_method);
        this.paymentAllButton = inflate.findViewById(R.id.rb_payment_all);
        this.paymentPahButton = inflate.findViewById(R.id.rb_payment_pah);
        this.allSectionTitle = inflate.findViewById(R.id.tv_payment_all);
        this.payAtHotelText = inflate.findViewById(R.id.tv_payment_pah);
        this.paymentAllButton.setOnClickListener(this);
        this.paymentPahButton.setOnClickListener(this);
        this.filterTitleText = inflate.findViewById(R.id.txt_filter_title);
        this.dealDiscountContainer = inflate.findViewById(R.id.ll_deal_discount_type);
        this.dealsTitle = inflate.findViewById(R.id.deals_and_discount_tv);
        this.amenitiesGroup = inflate.findViewById(R.id.rg_hotel_amenities);
        this.propertyCatGroup = inflate.findViewById(R.id.rg_property_category_types);
        this.amenitiesTitle = inflate.findViewById(R.id.amenities_tv);
        this.topFilterContainer = inflate.findViewById(R.id.ll_top_filter);
        this.accomodationContainer = inflate.findViewById(R.id.ll_accomodation_preference);
        return inflate;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (dialogInterface instanceof BottomSheetDialog) {
            FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                // The sheet fills the dialog height.
                frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window gets full width and 80% of the app's recorded screen height, so 2000 px
            // gives 1600. The background is transparent so only the layout's
            // own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (BelmeLioApp.screenHeight * 0.8f));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        refreshLabels(false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        String str;
        super.onViewCreated(view, bundle);
        boolean isNearbySearch = BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType == 0;
        boolean isPlaceSearch = BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType == 3 || BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType == 4;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getDouble returns 0.0 for a missing key. So a missing max price hides the price
            // section through the max > 0 check below.
            double minPrice = arguments.getDouble("extra_min_price");
            double maxPrice = arguments.getDouble("extra_max_price");
            double minStartValue = arguments.getDouble("extra_min_start_price");
            double maxStartValue = arguments.getDouble("extra_max_start_price");
            int paymentType = arguments.getInt("extra_payment_type");
            filterModel.mCurrencySymbol = arguments.getString("extra_currency_symbol");
            filterModel.mIsPriceFilterApplied = arguments.getBoolean("extra_price_filter_applied");
            filterModel.mMinPrice = minPrice;
            filterModel.mMaxPrice = maxPrice;
            filterModel.mMinStartValue = minStartValue;
            filterModel.mMaxStartValue = maxStartValue;
            // Brand keys are lowercased on the way in, because the rows below match them against
            // each option key lowercased.
            Object[] objArr = (Object[]) arguments.getSerializable("extra_selected_belmelio_types");
            if (objArr != null) {
                this.selectedBelmelioTypes = new TreeSet();
                for (Object obj : objArr) {
                    if (obj instanceof String) {
                        this.selectedBelmelioTypes.add(((String) obj).toLowerCase());
                    }
                }
            }
            // Sort keys are kept as given. Rows match them exactly against each option's backend
            // key.
            Object[] objArr2 = (Object[]) arguments.getSerializable("extra_sort_type_filter");
            if (objArr2 != null) {
                this.selectedSortBys = new TreeSet();
                for (Object sortBy : objArr2) {
                    if (sortBy instanceof String) {
                        this.selectedSortBys.add((String) sortBy);
                    }
                }
            }
            // Add-on keys are matched against each option's backend key, not its value.
            Object[] objArr3 = (Object[]) arguments.getSerializable("extra_selected_add_ons");
            if (objArr3 != null) {
                this.selectedAddOns = new TreeSet();
                for (Object addOn : objArr3) {
                    if (addOn instanceof String) {
                        this.selectedAddOns.add((String) addOn);
                    }
                }
            }
            this.selectedNewFilter = (FilterType) arguments.getSerializable("extra_selected_filter");
            // Amenity entries are matched against each option's value, not its backend key.
            Object[] objArr4 = (Object[]) arguments.getSerializable("extra_selected_amenities");
            if (objArr4 != null) {
                this.selectedAmenities = new TreeSet();
                for (Object amenity : objArr4) {
                    if (amenity instanceof String) {
                        this.selectedAmenities.add((String) amenity);
                    }
                }
            }
            this.topPropertyFilter = (FilterType) arguments.getSerializable("extra_selected_top_property_filter");
            Object[] objArr5 = (Object[]) arguments.getSerializable("extra_selected_deal_discount_types");
            if (objArr5 != null) {
                this.selectedDealDiscounts = new TreeSet();
                for (Object dealDiscount : objArr5) {
                    if (dealDiscount instanceof String) {
                        this.selectedDealDiscounts.add((String) dealDiscount);
                    }
                }
            }
            // The comma string is split into categories, so "hotel,villa" gives {"hotel","villa"}.
            // A null or empty string keeps the set created at field initialization.
            String string = arguments.getString("extra_property_category_type");
            if (!TextUtils.isEmpty(string)) {
                String[] split = string.split(",");
                if (split != null) {
                    this.selectedPropertyCats = new TreeSet();
                    for (String propertyCat : split) {
                        if (propertyCat instanceof String) {
                            this.selectedPropertyCats.add(propertyCat);
                        }
                    }
                }
            }
            Object[] objArr6 = (Object[]) arguments.getSerializable("extra_selected_accomodation_type");
            if (objArr6 != null) {
                this.selectedAccomodations = new TreeSet();
                for (Object accomodation : objArr6) {
                    if (accomodation instanceof String) {
                        this.selectedAccomodations.add((String) accomodation);
                    }
                }
            }
            // The price section is shown only for a non-negative min and a positive max. For
            // example, 0 and 5000 show it, while 0 and 0 hide it.
            if (this.filterModel.mMinPrice >= 0.0d && this.filterModel.mMaxPrice > 0.0d) {
                this.separator.setVisibility(View.VISIBLE);
                this.priceRangeTitle.setVisibility(View.VISIBLE);
                this.priceSeekBar.setVisibility(View.VISIBLE);
                this.priceContainer.setVisibility(View.VISIBLE);
                // range bounds and selected values of the seek bar, then redraw
                this.priceSeekBar.setMinStartValue((float) this.filterModel.mMinStartValue);
                this.priceSeekBar.setMinValue((float) this.filterModel.mMinPrice);
                this.priceSeekBar.setMaxStartValue((float) this.filterModel.mMaxStartValue);
                this.priceSeekBar.setMaxValue((float) this.filterModel.mMaxPrice);
                // Commits the start values and bounds set above so the bar redraws with them.
                this.priceSeekBar.apply();
                if ("IDR".equals(AppPreferences.getInstance(getContext()).getCurrencyUpper())) {
                    str = "";
                } else {
                    str = " ";
                }
                // The symbol is URL-decoded only in this branch. valueChanged later reads the
                // decoded symbol from the model.
                this.filterModel.mCurrencySymbol = AppUtils.urlDecode(this.filterModel.mCurrencySymbol);
                String currency = this.filterModel.mCurrency;
                if (currency == null) {
                    currency = AppPreferences.getInstance(getContext()).getCurrencyUpper();
                }
                this.minPriceText.setText(TextUtils.concat(this.filterModel.mCurrencySymbol, str, AppUtils.formatCurrency(this.filterModel.mMinPrice, currency)));
                TextView textView = this.maxPriceText;
                SortFilterModel sortFilterModel = this.filterModel;
                textView.setText(TextUtils.concat(sortFilterModel.mCurrencySymbol, str, AppUtils.formatCurrency(sortFilterModel.mMaxPrice, currency)));
            } else {
                this.separator.setVisibility(View.GONE);
                this.priceRangeTitle.setVisibility(View.GONE);
                this.priceSeekBar.setVisibility(View.GONE);
                this.priceContainer.setVisibility(View.GONE);
            }
            // Payment is applied after the price section so that both radios reflect the stored
            // index.
            setPaymentType(paymentType);
            // The fields are copied in order. A null sub-object (deal, amenity or property
            // category filters) throws and stops the copying, so the lists after it stay null and
            // their sections are hidden. The lists already copied stay in use.
            try {
                FilterResponseModel filterResponseModel = (FilterResponseModel) arguments.getSerializable("extra_belmelio_types");
                if (filterResponseModel != null) {
                    this.belmelioTypes = filterResponseModel.belmeLioTypes;
                    this.addOnFilters = filterResponseModel.addOnFilters;
                    this.sortByFilters = filterResponseModel.sortByFilters;
                    this.newFilter = filterResponseModel.newFilter;
                    this.accomodationPreferences = filterResponseModel.accomodationPreferences;
                    this.topTypeFilter = filterResponseModel.typeTopFilter;
                    FilterResponse filterResponse = filterResponseModel.dealDiscountFilter;
                    this.dealDiscountFilters = filterResponse.filterTypes;
                    localizer.setTextLabel(this.dealsTitle, filterResponse.titleName);
                    FilterResponse filterResponse2 = filterResponseModel.hotelAmenitiesFilter;
                    this.amenityFilters = filterResponse2.filterTypes;
                    this.propertyCatFilters = filterResponseModel.propertyCatTypeFilters.filters;
                    this.localizer.setTextLabel(this.amenitiesTitle, filterResponse2.titleName);
                    this.localizer.setTextLabel(this.propertyCatTitle, filterResponseModel.propertyCatTypeFilters.headerTitleKey);
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
            // The model shares the brand set. With no selection, the first brand's key is
            // pre-selected in lowercase, so row 0 is checked.
            this.filterModel.mSelectedBelmelioTypes = this.selectedBelmelioTypes;
            if (this.selectedBelmelioTypes.isEmpty() && this.belmelioTypes != null && !this.belmelioTypes.isEmpty()) {
                TreeSet treeSet = this.selectedBelmelioTypes;
                ArrayList<BelmeLioType> arrayList = this.belmelioTypes;
                treeSet.add(arrayList.get(0).key.toLowerCase(Locale.ROOT));
            }
            if (getContext() == null || this.belmelioTypes == null || this.belmelioTypes.isEmpty()) {
                // The View.INVISIBLE used below
                // hides the first row's icon but keeps its space.
                this.belmelioTypeContainer.setVisibility(View.GONE);
                this.belmelioTypeTitle.setVisibility(View.GONE);
            } else {
                this.belmelioTypeContainer.setVisibility(View.VISIBLE);
                this.belmelioTypeTitle.setVisibility(View.VISIBLE);
                try {
                    // Row 0 shows a title only: no description, and its icon keeps its space but
                    // stays hidden. Later rows show a description and load an icon whenever the
                    // icon URL is non-empty.
                    for (int i = 0; i < this.belmelioTypes.size(); i++) {
                        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_belmelio_type_filter, null);
                        TextView textView2 = inflate.findViewById(R.id.tv_belmelio_filter_title);
                        TextView textView3 = inflate.findViewById(R.id.tv_belmelio_filter_desc);
                        ImageView imageView = inflate.findViewById(R.id.img_brand_icon);
                        RadioButton rbTitle = inflate.findViewById(R.id.rb_filter);
                        rbTitle.setTag(this.belmelioTypes.get(i).key);
                        textView2.setText(this.belmelioTypes.get(i).value);
                        rbTitle.setId(i);
                        if (i != 0) {
                            imageView.setVisibility(View.VISIBLE);
                            textView3.setText(this.belmelioTypes.get(i).siteShortDescription);
                            if (!(this.belmelioTypes.get(i).siteIcon == null || this.belmelioTypes.get(i).siteIcon.equals(""))) {
                                GlideImageLoader.loadWhatsNewImage(imageView, this.belmelioTypes.get(i).siteIcon, false);
                            }
                        } else {
                            textView3.setVisibility(View.GONE);
                            imageView.setVisibility(View.INVISIBLE);
                        }
                        this.belmelioTypeContainer.addView(inflate);
                        ArrayList<BelmeLioType> arrayList2 = this.belmelioTypes;
                        // Checking a row records its index as the model's brand index. If several
                        // keys match, the last match in list order wins.
                        if (arrayList2 != null && this.selectedBelmelioTypes.contains(arrayList2.get(i).key.toLowerCase(Locale.ROOT))) {
                            rbTitle.setChecked(true);
                            this.selectedBelmelioButton = rbTitle;
                            this.filterModel.mBelmeLioTypeIdx = i;
                        }
                        rbTitle.setOnClickListener(new FilterRadioClickListener(this, i, 1));
                    }
                } catch (Exception e) {
                    if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
            }
            // Add-on rows are checkboxes tagged with the backend key. Popular options show an
            // extra localized badge.
            this.filterModel.mSelectedAddOnFilters = this.selectedAddOns;
            if (getContext() == null || this.addOnFilters == null || this.addOnFilters.isEmpty()) {
                this.popularAddOnGroup.setVisibility(View.GONE);
                this.popularAddOnTitle.setVisibility(View.GONE);
            } else {
                this.popularAddOnGroup.setVisibility(View.VISIBLE);
                this.popularAddOnTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < this.addOnFilters.size(); i++) {
                    View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkbox_with_title, null);
                    TextView txtTitle = inflate2.findViewById(R.id.tv_filter_title);
                    TextView textView4 = inflate2.findViewById(R.id.tv_is_popular);
                    CheckBox cb = inflate2.findViewById(R.id.cb_filter);
                    cb.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_checkbox_red, null));
                    cb.setTag(this.addOnFilters.get(i).backendKey);
                    txtTitle.setText(this.localizer.getLabel(this.addOnFilters.get(i).displayKey));
                    cb.setId(i);
                    if (this.addOnFilters.get(i).isPopular) {
                        textView4.setVisibility(View.VISIBLE);
                        this.localizer.setTextLabel(textView4, "add_on_popular");
                    }
                    if (this.selectedAddOns.contains(this.addOnFilters.get(i).backendKey)) {
                        cb.setChecked(true);
                    }
                    this.popularAddOnGroup.addView(inflate2);
                    cb.setOnCheckedChangeListener(new PopularAddOnListener(this));
                }
            }
            // The checked state comes from selectedNewFilter, but the title and label come from
            // newFilter from the response. So newFilter must be non-null whenever
            // selectedNewFilter is present.
            if (this.selectedNewFilter != null) {
                this.filterModel.newFilter = this.selectedNewFilter;
                View inflate3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_filter, null);
                TextView textFilterTitle = inflate3.findViewById(R.id.txtFilterTitle);
                TextView textView5 = inflate3.findViewById(R.id.txtNewLabel);
                TextView filterValue = inflate3.findViewById(R.id.txtFilter);
                CheckBox cbFilter = inflate3.findViewById(R.id.cbFilter);
                cbFilter.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_checkbox_red, null));
                textFilterTitle.setText(this.localizer.getLabel(this.newFilter.titleKey));
                filterValue.setText(this.localizer.getLabel(this.newFilter.displayKey));
                if (this.newFilter.isNew) {
                    textView5.setVisibility(View.VISIBLE);
                    this.localizer.setTextLabel(textView5, "ly_new");
                } else {
                    textView5.setVisibility(View.GONE);
                }
                try {
                    // parseBoolean checks the box only for "true" in any letter case. Any other
                    // value, including null, leaves it unchecked.
                    cbFilter.setChecked(Boolean.parseBoolean(this.selectedNewFilter.value));
                } catch (Exception unused) {
                }
                this.hygieneFilterContainer.addView(inflate3);
                cbFilter.setOnCheckedChangeListener(new SortFilterCheckListener(this));
            }
            // distance sorting is offered only for these search types
            boolean sortByDistance = isNearbySearch || isPlaceSearch;
            // The model shares the sort set. Rows keep their index in the full server list, so
            // hiding a distance row leaves a gap in the ids.
            this.filterModel.mSelectedSortByTypes = this.selectedSortBys;
            if (getContext() == null || this.sortByFilters == null || this.sortByFilters.isEmpty()) {
                this.sortByContainer.setVisibility(View.GONE);
                this.sortByTitle.setVisibility(View.GONE);
            } else {
                this.sortByContainer.setVisibility(View.VISIBLE);
                this.sortByTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < this.sortByFilters.size(); i++) {
                    // The "distanceonly" row is skipped unless this is a nearby or place search.
                    if (sortByDistance || !this.sortByFilters.get(i).backendKey.equals("distanceonly")) {
                        // The default index goes to "popular", or also to "distanceonly" when
                        // distance sorting is allowed. The later match in list order wins:
                        // [popular, distanceonly] in a nearby search gives 1.
                        if (sortByDistance && this.sortByFilters.get(i).backendKey.equals("distanceonly")
                                || this.sortByFilters.get(i).backendKey.equals("popular")) {
                            this.filterModel.mDefaultSortIdx = i;
                        }
                        View inflate4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_radio_button_with_title, null);
                        TextView txtTitle2 = inflate4.findViewById(R.id.tv_filter_title);
                        RadioButton rbTitle2 = inflate4.findViewById(R.id.rb_filter);
                        rbTitle2.setTag(this.sortByFilters.get(i).backendKey);
                        txtTitle2.setText(this.localizer.getLabel(this.sortByFilters.get(i).displayKey));
                        rbTitle2.setId(i);
                        this.sortByContainer.addView(inflate4);
                        // A stored key checks its row. With no stored key, the default is checked:
                        // "distanceonly" for nearby and place searches, otherwise "popular". If
                        // the stored key names a row that is not offered, no sort row is checked.
                        if (this.selectedSortBys.contains(this.sortByFilters.get(i).backendKey)) {
                            rbTitle2.setChecked(true);
                            this.selectedSortButton = rbTitle2;
                            this.filterModel.mSortBy = this.sortByFilters.get(i).backendKey;
                            this.filterModel.mSortIdx = i;
                        } else if ((sortByDistance && this.sortByFilters.get(i).backendKey.equals("distanceonly")
                                || !sortByDistance && this.sortByFilters.get(i).backendKey.equals("popular")) && this.selectedSortBys.isEmpty()) {
                            this.filterModel.mSortBy = this.sortByFilters.get(i).backendKey;
                            this.filterModel.mSortIdx = i;
                            rbTitle2.setChecked(true);
                            this.selectedSortButton = rbTitle2;
                        }
                        rbTitle2.setOnClickListener(new SortRadioClickListener(i, 1, this));
                    }
                }
            }
            // The top property row always hides its "new" label. Its texts are filled only when
            // the response carried topTypeFilter, and its checked state comes from the argument's
            // value.
            if (this.topPropertyFilter != null) {
                this.filterModel.topPropertyFilter = this.topPropertyFilter;
                View inflate5 = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_filter, null);
                TextView textFilterTitle2 = inflate5.findViewById(R.id.txtFilterTitle);
                TextView txtNewLabel = inflate5.findViewById(R.id.txtNewLabel);
                TextView txtFilter2 = inflate5.findViewById(R.id.txtFilter);
                CheckBox checkBox = inflate5.findViewById(R.id.cbFilter);
                checkBox.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_checkbox_red, null));
                if (this.topTypeFilter != null) {
                    textFilterTitle2.setText(this.localizer.getLabel(this.topTypeFilter.titleKey));
                    txtFilter2.setText(this.localizer.getLabel(this.topTypeFilter.displayKey));
                }
                txtNewLabel.setVisibility(View.GONE);
                try {
                    checkBox.setChecked(Boolean.parseBoolean(this.topPropertyFilter.value));
                } catch (Exception unused2) {
                }
                this.topFilterContainer.addView(inflate5);
                checkBox.setOnCheckedChangeListener(new CheckChangeHandler(this, 1));
            }
            // Amenity rows are tagged and matched by value. hotelAmenitiesBk ends up as the
            // backend key of the last checked amenity in list order.
            this.filterModel.mSelectedHotelAmenitiesFilters = this.selectedAmenities;
            if (getContext() == null || this.amenityFilters == null || this.amenityFilters.isEmpty()) {
                this.amenitiesGroup.setVisibility(View.GONE);
                this.amenitiesTitle.setVisibility(View.GONE);
            } else {
                this.amenitiesGroup.setVisibility(View.VISIBLE);
                this.amenitiesTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < this.amenityFilters.size(); i++) {
                    View inflate6 = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkbox_with_title, null);
                    TextView txtTitle3 = inflate6.findViewById(R.id.tv_filter_title);
                    CheckBox checkBox2 = inflate6.findViewById(R.id.cb_filter);
                    checkBox2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_checkbox_red, null));
                    checkBox2.setTag(this.amenityFilters.get(i).value);
                    txtTitle3.setText(this.localizer.getLabel(this.amenityFilters.get(i).displayKey));
                    checkBox2.setId(i);
                    if (this.selectedAmenities.contains(this.amenityFilters.get(i).value)) {
                        checkBox2.setChecked(true);
                        this.filterModel.hotelAmenitiesBk = this.amenityFilters.get(i).backendKey;
                    }
                    this.amenitiesGroup.addView(inflate6);
                    checkBox2.setOnCheckedChangeListener(new SortFilterAmenityListener(this));
                }
            }
            // propertyCatTag is built here from the incoming selection, and built again from the
            // current selection in applyFilters. propertyCatTypeBk gets the backend key of the
            // last matching category.
            this.filterModel.mSelectedPropertyCatTypeFilters = this.selectedPropertyCats;
            if (this.selectedPropertyCats != null && this.selectedPropertyCats.size() > 0) {
                this.filterModel.propertyCatTag = TextUtils.join(",", this.selectedPropertyCats);
            }
            if (getContext() == null || this.propertyCatFilters == null || this.propertyCatFilters.isEmpty()) {
                this.propertyCatGroup.setVisibility(View.GONE);
                this.propertyCatTitle.setVisibility(View.GONE);
            } else {
                this.propertyCatGroup.setVisibility(View.VISIBLE);
                this.propertyCatTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < this.propertyCatFilters.size(); i++) {
                    View inflate7 = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkbox_with_title, null);
                    TextView txtTitle4 = inflate7.findViewById(R.id.tv_filter_title);
                    CheckBox checkBox3 = inflate7.findViewById(R.id.cb_filter);
                    checkBox3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_checkbox_red, null));
                    checkBox3.setTag(this.propertyCatFilters.get(i).value);
                    txtTitle4.setText(this.localizer.getLabel(this.propertyCatFilters.get(i).displayKey));
                    checkBox3.setId(i);
                    if (this.selectedPropertyCats.contains(this.propertyCatFilters.get(i).value)) {
                        checkBox3.setChecked(true);
                        this.filterModel.propertyCatTypeBk = this.propertyCatFilters.get(i).backendKey;
                    }
                    this.propertyCatGroup.addView(inflate7);
                    checkBox3.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
                }
            }
            // Deal rows are radios. With no selection, the first non-null value is pre-selected,
            // so row 0 is checked. The checked row's value, backend key and index all go to the
            // model.
            this.filterModel.mSelectedDealDiscountTypes = this.selectedDealDiscounts;
            if (getContext() == null || this.dealDiscountFilters == null || this.dealDiscountFilters.isEmpty()) {
                this.dealDiscountContainer.setVisibility(View.GONE);
                this.dealsTitle.setVisibility(View.GONE);
            } else {
                this.dealDiscountContainer.setVisibility(View.VISIBLE);
                this.dealsTitle.setVisibility(View.VISIBLE);
                if (this.selectedDealDiscounts.isEmpty() && this.dealDiscountFilters.get(0).value != null) {
                    this.selectedDealDiscounts.add(this.dealDiscountFilters.get(0).value);
                }
                for (int i = 0; i < this.dealDiscountFilters.size(); i++) {
                    View inflate8 = LayoutInflater.from(getContext()).inflate(R.layout.layout_radio_button_with_title, null);
                    TextView txtTitle5 = inflate8.findViewById(R.id.tv_filter_title);
                    RadioButton rbTitle3 = inflate8.findViewById(R.id.rb_filter);
                    rbTitle3.setTag(this.dealDiscountFilters.get(i).value);
                    txtTitle5.setText(this.localizer.getLabel(this.dealDiscountFilters.get(i).displayKey));
                    rbTitle3.setId(i);
                    this.dealDiscountContainer.addView(inflate8);
                    if (this.dealDiscountFilters.get(i).value != null && this.selectedDealDiscounts.contains(this.dealDiscountFilters.get(i).value)) {
                        rbTitle3.setChecked(true);
                        this.selectedDealButton = rbTitle3;
                        this.filterModel.mDealDiscountValue = this.dealDiscountFilters.get(i).value;
                        this.filterModel.mDealDiscountBk = this.dealDiscountFilters.get(i).backendKey;
                        this.filterModel.mDealDiscountTypeIdx = i;
                    }
                    rbTitle3.setOnClickListener(new SortOptionClickListener(this, i));
                }
            }
            // Accommodation is built last, and only when arguments exist, like every section
            // above.
            populateAccomodationPreferences();
        }
    }

    /**
     * Implemented by the host to receive the result. This class always passes false as the first
     * flag; the second flag tells whether the sheet was reset.
     */
    public interface OnFilterApplyListener {
        void onFilterApplied(boolean z, boolean z2, SortFilterModel sortFilterModel);
    }
}
