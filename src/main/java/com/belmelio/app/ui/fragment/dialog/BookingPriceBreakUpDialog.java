/*
 * Shows a hotel booking's price breakdown in a bottom sheet. The caller fills the public fields
 * (booking, add-ons, upgrade price and currency, guest count, selected add-on id, loyalty flag),
 * and onCreate reads the modify flag from the arguments. onCreateView then binds the views and
 * gets the label and preference singletons. It adds a row for each purchased add-on and for a room
 * upgrade, summing addOnsTotal and setting hasBreakfast as it goes, and then calls
 * bindPriceDetails. That method turns the booking's string and numeric amounts into formatted rows
 * (taxes, discounts, rooms and nights, membership, pass, total payable, advance payment, gift
 * card, breakfast, refund, loyalty) and logs an analytics event built from the same figures.
 */
package com.belmelio.app.ui.fragment.dialog;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmelio.app.R;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.model.Menu;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.DiscountDetail;
import com.belmelio.app.model.HotelAvailabilityModel;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AddOnAnalytics;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.AnalyticsUtils3;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.BottomSheetShowListener3;
import unnamed.ErrorLogger2;
import unnamed.LabelUpdatable;
import unnamed.LogTagProvider;
import unnamed.StringUtils2;
import unnamed.ViewCacheHelper;
import unnamed.DateUtils;

/**
 * Implements LabelUpdatable through refreshLabels and handles its own close button through
 * onClick. Every view field is assigned in onCreateView, so the methods that write to views assume
 * that method has already run.
 */
public class BookingPriceBreakUpDialog extends BottomSheetDialogFragment implements LabelUpdatable,View.OnClickListener {

    /**
     * priceBreakUpLayout receives rows for non-catalogue add-ons and for the room upgrade.
     * addOnsLayout receives rows for catalogue add-ons that have purchased menu items.
     */
    public LinearLayout priceBreakUpLayout,addOnsLayout;

    public TextView priceDetailTitle,refundTitle,redClubTitle,giftCardTitle,totalPayableTitle,taxesTitle,roomNightValue,roomNightTitle,taxesValue,totalPayableValue,advancePaymentValue, bookingPassValue,bookingPassTitle;
    public TextView redClubValue,refundValue,advancePaymentLabel;
    public TextView breakfastValue,breakfastTitle,giftCardValue;

    public LinearLayout breakfastLayout, advancePaymentLayout,redClubLayout,discountLayout,giftCardLayout;
    public View breakfastDivider,advancePaymentView,bookingPassLayout,bookingPassDivider,giftCardDivider;

    /**
     * addOnsTotal accumulates purchased add-on prices in onCreateView and is later added to the
     * net amount in bindPriceDetails. roomUpgradePrice is shown as its own row and is added to the
     * total only when it is above zero.
     */
    public double addOnsTotal, roomUpgradePrice;
    public String roomUpgradeCurrency,category;
    /**
     * hasBreakfast becomes true in onCreateView when any purchased add-on has sub-category 10, and
     * it then counts as breakfast included in setBreakfastStatus and in the analytics map.
     * isFromModify is read from the fragment arguments in onCreate.
     */
    public boolean hasBreakfast,isRoomUpgraded,isFromModify;
    /**
     * paxCount is the guest figure printed in add-on descriptions. The non-catalogue add-on whose
     * site add-on id equals selectedAddOnId is kept out of addOnsTotal and shown with the free
     * label.
     */
    public int paxCount,selectedAddOnId;

    /**
     * Read but never assigned in this class, so it has to be set before the dialog's view is
     * created; bindPriceDetails dismisses the dialog when it is null.
     */
    public HotelAvailabilityModel.Booking booking;
    public DbHelper labelProvider;
    /**
     * Each entry is examined in onCreateView for rows and totals, and in bindPriceDetails for the
     * platform fee. A null list adds no add-on rows and records a platform fee of 0.
     */
    public ArrayList<AddOn> addOns;
    public static final int ZERO_INT = 0;

    public TextView loyaltyPlanTitle, loyaltyAmountValue;
    public View loyaltyDivider;
    public LinearLayout loyaltyLayout;

    /**
     * Gates the loyalty row together with the booking's eligibility flag and a non-empty loyalty
     * purchase amount.
     */
    public boolean showLoyaltyPlan;
    /**
     * Assigned from the context in onCreateView. Both error paths check it for null and for the
     * crash-reporting switch before logging anything.
     */
    public AppPreferences logger;

    /**
     * Shows the "no" label for a non-refundable booking and the "yes" label otherwise.
     * bindPriceDetails also records this flag, inverted, as "Refundable" in the analytics map.
     */
    public final void setRefundStatus(HotelAvailabilityModel.Booking bookingData) {
        if (bookingData.mNonRefundable)
            labelProvider.setTextLabel(refundValue, "no_label_key");
        else
            labelProvider.setTextLabel(refundValue, "yes_label_key");
    }

    /**
     * Breakfast counts as included when the booking has a breakfast count above zero or when
     * onCreateView found a purchased breakfast add-on. It must therefore run after that add-on
     * loop.
     */
    public final void setBreakfastStatus(HotelAvailabilityModel.Booking booking) {
        if (booking.mBreakfastCount > 0 || hasBreakfast)
            labelProvider.setTextLabel(breakfastValue, "pm_included");
        else
            labelProvider.setTextLabel(breakfastValue, "bk_not_included");
    }



    /**
     * Empty public constructor, which the fragment framework needs to recreate the dialog. All
     * data arrives through the public fields and the arguments bundle instead.
     */
    public BookingPriceBreakUpDialog() {

    }


    /**
     * Sets the fixed row titles from label keys. It does nothing while labelProvider is
     * unassigned, which is the case until onCreateView has a context. The flag argument is not
     * read.
     */
    @Override
    public final void refreshLabels(boolean isTranslationComplete) {
        if (labelProvider != null) {
            labelProvider.setTextLabel(priceDetailTitle,"ad_price_detail");
            labelProvider.setTextLabel(redClubTitle,"hm_rc_membership");
            labelProvider.setTextLabel(totalPayableTitle,"pm_total_payable_amount");
            labelProvider.setTextLabel(breakfastTitle,"bk_breakfast");
            labelProvider.setTextLabel(refundTitle,"refundable");
            labelProvider.setTextLabel(bookingPassTitle,"bp_pass_purchase_amt");

        }
    }





    /**
     * Works out two things: the text of the taxes value, and which of two label keys titles the
     * taxes row.
     */
    public final void updateTaxesText() {
        // The booking's country wins, and the modify-booking country is used only when the first
        // is empty. With both empty the country list check is skipped, and the title keeps the
        // all-inclusive key.
        String bookedCountryName = "";
        if (!TextUtils.isEmpty(booking.mCountry)) {
            bookedCountryName = booking.mCountry;
        } else if (!TextUtils.isEmpty(booking.mModifyBookingCountry)) {
            bookedCountryName = booking.mModifyBookingCountry;
        }
        boolean hasAllInclusivePrice = true;
        if (labelProvider != null && !TextUtils.isEmpty(bookedCountryName)) {
            // The label holds a comma-separated list of country names, and a case-insensitive
            // match switches the title to the service-charge key. Example: label "A,B" and booked
            // country "b" split into ["A","B"]; the second entry matches, so hasAllInclusivePrice
            // becomes false. Entries are compared exactly as split, so spaces around a name stay
            // part of it.
            String countriesDonTHvAllInclusiveKey = labelProvider.getLabel("countries_dont_hv_all_inclusive");
            if (!TextUtils.isEmpty(countriesDonTHvAllInclusiveKey)) {
                final String COMMA = ",";
                // A label without a comma is treated as a one-name list.
                String[] countryNames = {countriesDonTHvAllInclusiveKey};
                if (countriesDonTHvAllInclusiveKey.contains(COMMA)) {
                    countryNames = countriesDonTHvAllInclusiveKey.split(COMMA);
                }
                for (String name : countryNames) {
                    if (bookedCountryName.equalsIgnoreCase(name)) {
                        hasAllInclusivePrice = false;
                        break;
                    }
                }
            }
        }
        String taxesText = "";
        // A blank tax string, "0" or "0.0" shows the included label. Any other text is parsed and
        // formatted after the decoded currency symbol, and text that fails to parse is shown raw
        // after the symbol. Example: "125.5" becomes the symbol plus the user-formatted 125.5,
        // while "0.00" takes the numeric path rather than the included label.
        if (!StringUtils2.isBlank(booking.mDisplayTaxes)) {
            if (booking.mDisplayTaxes.equals("0") || booking.mDisplayTaxes.equals("0.0")) {
                taxesText = labelProvider.getLabel("pm_included");
            } else {
                try {
                    double taxAmount = Double.parseDouble(booking.mDisplayTaxes);
                    taxesText = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                            AppUtils.formatCurrencyForUser(getActivity(), taxAmount);
                } catch (Exception e) {
                    taxesText = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mDisplayTaxes;
                }
            }
        } else {
            taxesText = labelProvider.getLabel("pm_included");
        }

        taxesValue.setText(TextUtils.isEmpty(taxesText) ? "" : taxesText);

        // The title is picked only after the country check above has settled hasAllInclusivePrice.
        labelProvider.setTextLabel(taxesTitle,
                hasAllInclusivePrice ? "pm_taxes_and_service_charge" : "service_charge");
    }

    @Override
    public final void onClick(View v) {
        // The close icon is the only view given this listener. dismissAllowingStateLoss lets the
        // dismissal go through even after the host has saved its state.
        int viewId = v.getId();
        if (viewId == R.id.img_cross) {
            dismissAllowingStateLoss();
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the modify flag, defaulting to false, then clears the arguments bundle, so nothing
        // else stored there remains for later readers.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromModify = bundle.getBoolean("extra_is_from_modify", false);
            bundle.clear();
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // show listener is attached before the dialog is returned.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener3(0));
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout from layout XML
        View rootView = inflater.inflate(R.layout.layout_popup_booking_price_details, container, false);
        // Some of these views are null-checked before later use and others are used directly, so
        // the layout must contain every id that is used without such a check.
        priceBreakUpLayout = rootView.findViewById(R.id.ll_price_break_up);
        addOnsLayout= rootView.findViewById(R.id.menuAddons);
        ImageView closeIV = rootView.findViewById(R.id.img_cross);
        priceDetailTitle= rootView.findViewById(R.id.txt_price_detail);
        roomNightTitle= rootView.findViewById(R.id.roomNightTitleTV);
        roomNightValue= rootView.findViewById(R.id.roomNightValueTV);
        taxesTitle = rootView.findViewById(R.id.txt_taxes_title);
        taxesValue = rootView.findViewById(R.id.txt_taxes_value);
        totalPayableTitle = rootView.findViewById(R.id.txt_total_payable_title);
        totalPayableValue = rootView.findViewById(R.id.txt_total_payable_value);
        bookingPassLayout= rootView.findViewById(R.id.bookingPassPriceLL);
        bookingPassDivider = rootView.findViewById(R.id.bookingPassPriceSep);
        bookingPassTitle = rootView.findViewById(R.id.bookingPassPriceTitleTV);
        bookingPassValue = rootView.findViewById(R.id.bookingPassPriceValueTV);
        breakfastTitle = rootView.findViewById(R.id.tv_breakfast_title);
        breakfastValue = rootView.findViewById(R.id.tv_breakfast_value);
        breakfastLayout= rootView.findViewById(R.id.ll_breakfast_included);
        rootView.findViewById(R.id.sep);
        breakfastDivider = rootView.findViewById(R.id.breakfastDivider);
        refundTitle= rootView.findViewById(R.id.tv_refund_status_title);
        refundValue = rootView.findViewById(R.id.tv_refund_status_value);
        redClubTitle= rootView.findViewById(R.id.txt_redclub_membership_price_title);
        redClubValue= rootView.findViewById(R.id.txt_redclub_membership_price_value);
        redClubLayout= rootView.findViewById(R.id.ll_redclub_membership_price);
        advancePaymentLayout  = rootView.findViewById(R.id.advancePaymentLayout);
        advancePaymentView    = rootView.findViewById(R.id.advancePaymentView);
        advancePaymentLabel   = rootView.findViewById(R.id.advancePaymentLabel);
        advancePaymentValue   = rootView.findViewById(R.id.advancePaymentValue);

        loyaltyLayout = rootView.findViewById(R.id.llLoyaltyPlan);
        loyaltyPlanTitle = rootView.findViewById(R.id.tvLoyaltyPlanTitle);
        loyaltyAmountValue = rootView.findViewById(R.id.tvLoyaltyPlanAmt);
        loyaltyDivider = rootView.findViewById(R.id.loyaltyDivider);
        discountLayout= rootView.findViewById(R.id.ll_discount);
        giftCardTitle = rootView.findViewById(R.id.txt_gift_card_title);
        giftCardValue = rootView.findViewById(R.id.txt_gift_card_value);
        giftCardLayout= rootView.findViewById(R.id.ll_gift_card);
        giftCardDivider = rootView.findViewById(R.id.dv_gift_card);

        if (getContext() != null) {
            // Both singletons come from the context; without a context the dialog is dismissed
            // instead.
            labelProvider = DbHelper.getInstance(getContext());
             logger = AppPreferences.getInstance(getContext());
        }else {
            dismiss();
        }
        View addOnView;
        // addOnSubTotal holds the price of the row being built, and it is reused for the room
        // upgrade row further down.
        double addOnSubTotal = 0;
        // The loop runs only with a list and a context. Each add-on can produce a row in
        // priceBreakUpLayout from the first block and, independently, a row in addOnsLayout from
        // the catalogue block.
        if (addOns != null && getContext() != null)
            for (AddOn addOn : addOns) {
                // Because && binds tighter than ||, this reads: quantity above zero, and either
                // the catalogue is disabled or it is enabled with a null or empty menu list.
                // Catalogue add-ons that do have menu items are handled by the block further down.
                if (addOn.getFoodQuantity() > 0 && !addOn.getCatalogue_enable() || addOn.getFoodQuantity() > 0 && addOn.getCatalogue_enable() && addOn.getMenu_list() != null && addOn.getMenu_list().size() == 0 || addOn.getFoodQuantity() > 0 && addOn.getCatalogue_enable() && addOn.getMenu_list() == null) {
                    // Example: price 150 with quantity 2 gives 300. That amount is added to
                    // addOnsTotal unless this is the selected add-on, whose row shows the free
                    // label and leaves the total unchanged.
                    addOnSubTotal = (addOn.getPrice() * addOn.getFoodQuantity());
                    if (selectedAddOnId != addOn.getSite_add_on_id())
                        addOnsTotal += addOnSubTotal;

                    // Sub-category 10 marks breakfast here and in the catalogue loop, and either
                    // place sets hasBreakfast.
                    if (addOn.getSub_category() == 10)
                        hasBreakfast = true;
                    // The row is skipped only when the add-on is free, pre-selected and not
                    // flagged to show free add-ons; failing any one of these keeps it. Its price
                    // has already counted toward addOnsTotal above, whether or not a row appears.
                    if (!addOn.isFree() || !addOn.getPre_selected() || addOn.getShowFreeAddOn()) {
                        // Each row is a fresh discount_row inflated without a parent, and its
                        // title and value views are filled in before it is appended.
                        addOnView = LayoutInflater.from(getContext()).inflate(R.layout.discount_row, null);
                        TextView addonsTitle = addOnView.findViewById(R.id.txt_discount_title);
                        TextView addonsPrice = addOnView.findViewById(R.id.txt_discount_value);
                        if (getContext() != null)
                            addonsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary1));

                        StringBuilder addOnDesc = new StringBuilder();

                        // This matches the non-catalogue case already required above, so for these
                        // rows the description always starts with the name and an opening bracket.
                        if (!addOn.getCatalogue_enable() || addOn.getMenu_list() == null || addOn.getMenu_list() != null && addOn.getMenu_list().size() <= 0) {
                            // Rooms and stay dates come from the shared booking session, while the
                            // guest figure comes from the paxCount field.
                            BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();

                            addOnDesc.append(addOn.getName()).append("(");
                            int roomCount = bookingSessionModel.mNumOfRooms;
                            // The broadest combination of multiply flags is tested first, so each
                            // add-on gets exactly one description, with parts joined by " X ".
                            // Example: pax and night flags, a daysBetween value of 3 and paxCount
                            // 2 give "Name(3 <nights label> X 2 <guests label>)". With none of the
                            // flags the text is just "Name()", but such add-ons take the other
                            // title branch below.
                            if (addOn.is_pax_multiply() && addOn.is_night_multiply() && addOn.is_room_multiply()) {
                                addOnDesc.append(roomCount).append(" ").append(AddOnAnalytics.roomsLabel(roomCount, labelProvider));
                                addOnDesc.append(" X ").append(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime)).append(" ").append(AddOnAnalytics.nightsLabel(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime), labelProvider));
                                addOnDesc.append(" X ").append(paxCount).append(" ").append(AddOnAnalytics.guestsLabel(paxCount, labelProvider));
                            } else if (addOn.is_pax_multiply() && addOn.is_night_multiply()) {
                                addOnDesc.append(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime)).append(" ").append(AddOnAnalytics.nightsLabel(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime), labelProvider));
                                addOnDesc.append(" X ").append(paxCount).append(" ").append(AddOnAnalytics.guestsLabel(paxCount, labelProvider));
                            } else if (addOn.is_pax_multiply() && addOn.is_room_multiply()) {
                                addOnDesc.append(roomCount).append(" ").append(AddOnAnalytics.roomsLabel(roomCount, labelProvider));
                                addOnDesc.append(" X ").append(paxCount).append(" ").append(AddOnAnalytics.guestsLabel(paxCount, labelProvider));
                            } else if (addOn.is_night_multiply() && addOn.is_room_multiply()) {
                                addOnDesc.append(roomCount).append(" ").append(AddOnAnalytics.roomsLabel(roomCount, labelProvider));
                                addOnDesc.append(" X ").append(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime)).append(" ").append(AddOnAnalytics.nightsLabel(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime), labelProvider));
                            } else if (addOn.is_pax_multiply()) {
                                addOnDesc.append(paxCount).append(" ").append(AddOnAnalytics.guestsLabel(paxCount, labelProvider));
                            } else if (addOn.is_night_multiply()) {
                                addOnDesc.append(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime)).append(" ").append(AddOnAnalytics.nightsLabel(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime), labelProvider));
                            } else if (addOn.is_room_multiply()) {
                                addOnDesc.append(roomCount).append(" ").append(AddOnAnalytics.roomsLabel(roomCount, labelProvider));
                            }
                            addOnDesc.append(")");
                        }
                        // The selected add-on and free add-ons show the free label. Others show
                        // "+", the decoded currency and the formatted price times quantity,
                        // recomputed here.
                        if (selectedAddOnId == addOn.getSite_add_on_id() || addOn.isFree()) {
                            labelProvider.setTextLabel(addonsPrice, "rco_free");
                        } else {
                            addOnSubTotal = addOn.getPrice() * addOn.getFoodQuantity();
                            addonsPrice.setText(String.format("+%s %s", AppUtils.urlDecode(addOn.getCurrency()), AppUtils.formatCurrencyForUser(getContext(), addOnSubTotal)));
                        }
                        // Any multiply flag uses the description built above; otherwise the title
                        // depends on whether the user chose a count.
                        if (addOn.is_pax_multiply() || addOn.is_night_multiply() || addOn.is_room_multiply()) {
                            addonsTitle.setText(addOnDesc);
                        } else {
                            if (addOn.is_user_selected_count()) {
                                // A user-counted breakfast uses its food quantity as the guest
                                // figure. Example: quantity 2 with a daysBetween value of 4 gives
                                // "Name(4 <nights label> X 2 <guests label>)". Other user-counted
                                // add-ons read "Name(X2)", and add-ons without a chosen count show
                                // only the name.
                                if (addOn.getSub_category() == 10) {
                                    StringBuilder breakFastName = ViewCacheHelper.concatTwo(addOn.getName(), "(");
                                    String breakFastQuantity = String.valueOf(addOn.getFoodQuantity());
                                    BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                                    int quantity = Integer.parseInt(breakFastQuantity);
                                    breakFastName.append(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime)).append(" ").append(AddOnAnalytics.nightsLabel(DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime), labelProvider)).append(" X ").append(quantity).append(" ").append(AddOnAnalytics.guestsLabel(quantity, labelProvider)).append(")");
                                    addonsTitle.setText(breakFastName);
                                } else
                                    addonsTitle.setText(String.format("%s(X%d)", addOn.getName(), addOn.getFoodQuantity()));
                            } else
                                addonsTitle.setText(addOn.getName());
                        }
                        priceBreakUpLayout.addView(addOnView);

                    }
                }
                // Catalogue add-ons are handled only when they are pre-selected and hold menu
                // items. Unlike the first block, selectedAddOnId does not keep their price out of
                // addOnsTotal.
                if (addOn.getCatalogue_enable() && addOn.getMenu_list() != null && addOn.getMenu_list().size() > 0 && addOn.getPre_selected()) {
                    addOnView = LayoutInflater.from(getContext()).inflate(R.layout.discount_row, null);
                    TextView addonsTitle = addOnView.findViewById(R.id.txt_discount_title);
                    TextView addonsPrice = addOnView.findViewById(R.id.txt_discount_value);
                    if (getContext() != null)
                        addonsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary1));

                    // Example: menu items priced 100 with quantity 1 and 50 with quantity 2 give
                    // menuPrice 200 and menuQuantity 3. The row then reads "Name(X3)" and
                    // "+<currency> 200", and 200 is added to addOnsTotal.
                    int menuQuantity = 0;
                    double menuPrice = 0;
                    for (Menu menu : addOn.getMenu_list()) {
                        if (menu.getPurchase_quantity() > 0) {
                            if (addOn.getSub_category() == 10)
                                hasBreakfast = true;
                            addOnsTotal = addOnsTotal + (menu.getPrice() * menu.getPurchase_quantity());

                                menuPrice = menuPrice + (menu.getPrice() * menu.getPurchase_quantity());
                                menuQuantity = menuQuantity + menu.getPurchase_quantity();


                        }
                    }
                    // The row is added only when the bought items come to a price above zero.
                    // Items bought at zero price still set hasBreakfast for a breakfast add-on.
                    if (menuPrice > 0) {
                        addonsTitle.setText(String.format("%s(X%d)", addOn.getName(), menuQuantity));
                        addonsPrice.setText(String.format("+%s %s", AppUtils.urlDecode(addOn.getCurrency()), AppUtils.formatCurrencyForUser(getContext(), menuPrice)));


                        addOnsLayout.addView(addOnView);
                    }
                }

            }

        // The upgrade row uses the upgrade price and currency fields, and a price of zero or below
        // shows the free label. The upgrade price is added into the total later, in
        // bindPriceDetails, not here.
        if (isRoomUpgraded) {
            addOnSubTotal = roomUpgradePrice;
            String addOnsCurrency = roomUpgradeCurrency;
            addOnView = LayoutInflater.from(getContext()).inflate(R.layout.discount_row,null);
            TextView addonsTitle = addOnView.findViewById(R.id.txt_discount_title);
            TextView addonsPrice = addOnView.findViewById(R.id.txt_discount_value);

            addonsTitle.setText(labelProvider.getLabel("lbl_room_upgraded"));

            if (getContext() != null)
                addonsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary1));

            if (addOnSubTotal > 0)
                addonsPrice.setText(String.format("+%s %s",
                        AppUtils.urlDecode(addOnsCurrency),
                        AppUtils.formatCurrencyForUser(getContext(), addOnSubTotal)));
            else
                addonsPrice.setText(labelProvider.getLabel("rco_free"));

            priceBreakUpLayout.addView(addOnView);

        }
        // Called after the add-on loop because the total and the breakfast status read addOnsTotal
        // and hasBreakfast.
        bindPriceDetails();

        closeIV.setOnClickListener(this);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        return rootView;
    }

    /**
     * Fills every price row and then logs the analytics event. It reads addOnsTotal and
     * hasBreakfast, so it must run after onCreateView's add-on loop, and it needs the view fields
     * that method assigns.
     */
    public final void bindPriceDetails() {

        // The fee, discount and membership keys start at zero and are overwritten only when a
        // matching value is found, so the event carries them either way.
        HashMap analyticMap = new HashMap();
        analyticMap.put("Category",category);
        // Titles are set before the null check, so they are filled in even when the dialog is
        // about to close.
        refreshLabels(false);
        if (booking == null) {
            dismiss();
            return;
        }
        BookingSessionModel bookingSessionModel;
        analyticMap.put("platform_fee", 0);
        analyticMap.put("bouquet_discount", 0);
        analyticMap.put("promo_discount", 0);
        analyticMap.put("redclub_membership", 0);
        analyticMap.put("club_member_discount", 0);

        // Only the first platform-fee add-on's price is recorded; the loop stops there.
        if (addOns != null) {
            for (AddOn addOn : addOns) {
                if (addOn.isPlatformFee()) {
                    analyticMap.put("platform_fee", addOn.getPrice());
                    break;
                }
            }
        }
        updateTaxesText();
        // Existing discount rows are removed first, so a repeat call does not duplicate them. Each
        // discount's key serves as both the title label key and the analytics key, and analytics
        // gets its unparsed value string.
        if (booking.discountDetails != null) {
            if (discountLayout.getChildCount()>0){
                discountLayout.removeAllViews();
            }
            View discountView;
            for (DiscountDetail discountDetail:booking.discountDetails){
                discountView = LayoutInflater.from(getContext()).inflate(R.layout.discount_row, null);
                TextView discountTitle = discountView.findViewById(R.id.txt_discount_title);
                TextView discountValue = discountView.findViewById(R.id.txt_discount_value);
                analyticMap.put(discountDetail.key, discountDetail.value);

                labelProvider.setTextLabel(discountTitle, discountDetail.key);
                String  discntValue="";
                if (!TextUtils.isEmpty(discountDetail.value)) {
                    try {
                        double discountVal = Double.parseDouble(discountDetail.value);
                        discntValue = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), discountVal);
                    } catch (Exception e) {
                        discntValue = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + discountDetail.value;
                    }
                }
                // The minus sign is prefixed in every case, so an empty value leaves just "-".
                // Example: value "50" shows "-", the symbol and the formatted 50.
                discountValue.setText(TextUtils.concat("-",discntValue));
                discountLayout.addView(discountView);
            }

        }
        int guestCount = booking.mGuestCount;
        String guestsText = labelProvider.getLabel("guests");
        String roomsCount = String.valueOf(booking.mNoOfRooms);
        String roomText = labelProvider.getLabel("sh_rooms");
        String nightsCount = String.valueOf(booking.mNoOfNights);
        String nightsLabel = labelProvider.getLabel("pm_nights");

        // Example: 2 rooms, 3 guests and 4 nights give "2 <rooms label> x 3 <guests label> x 4
        // <nights label>". The value side shows the MRP amount, raw after the symbol when it does
        // not parse, and it is left untouched when the amount is empty.
        roomNightTitle.setText(TextUtils.concat(roomsCount," ",roomText," x ",guestCount+" ",guestsText," x ",nightsCount," ",nightsLabel));
        if (!TextUtils.isEmpty(booking.mMrpAmount)) {
            String roomPrice;
            try {
                double roomPriceDouble = Double.parseDouble(booking.mMrpAmount);
                roomPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), roomPriceDouble);

            } catch (Exception e) {
                roomPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mMrpAmount;
            }
            roomNightValue.setText(roomPrice);
        }
        // The purchase amount is shown only when the session flag for an added club membership is
        // set. Otherwise the plain club price is shown if present, and the row is hidden when
        // neither applies. The string shown goes into analytics unparsed.
        bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        if (!TextUtils.isEmpty(booking.mRedClubPurchaseAmount)&&bookingSessionModel.mIsClubMemberShipFlagAdded) {
            String redClubPrice;
            try {
                double redClubPriceDouble = Double.parseDouble(booking.mRedClubPurchaseAmount);
                redClubPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), redClubPriceDouble);
            } catch (Exception e) {
                redClubPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mRedClubPurchaseAmount;
            }
            redClubValue.setText(TextUtils.concat("+",redClubPrice));
            analyticMap.put("redclub_membership", booking.mRedClubPurchaseAmount);
            if (redClubLayout != null) {
                redClubLayout.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(booking.mRedClubPrice)) {
            String redClubPrice;
            try {
                double redClubPriceDouble = Double.parseDouble(booking.mRedClubPrice);
                redClubPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), redClubPriceDouble);
            } catch (Exception e) {
                redClubPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mRedClubPrice;
            }
            redClubValue.setText(TextUtils.concat("+",redClubPrice));
            analyticMap.put("redclub_membership", booking.mRedClubPrice);
            if (redClubLayout != null) {
                redClubLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (redClubLayout != null) {
                redClubLayout.setVisibility(View.GONE);
            }
        }


        double netPrice = 0;
        String totalPayable;
        double analyticsTotal;

       // The pass purchase amount takes precedence over the UBS amount, and both use the same row.
       // The row and its divider are hidden when neither amount is above zero.
       if (booking.mPassPurchaseAmount>0){
           if (bookingPassDivider != null)
               bookingPassDivider.setVisibility(View.VISIBLE);
           if (bookingPassLayout != null)
               bookingPassLayout.setVisibility(View.VISIBLE);
           try {
               bookingPassValue.setText(TextUtils.concat("+",AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                       AppUtils.formatCurrencyForUser(getActivity(), booking.mPassPurchaseAmount)));
           } catch (Exception e) {
               bookingPassValue.setText(TextUtils.concat("+",AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mPassPurchaseAmount));
           }
       }else {
           if (booking.mUBSAmount>0){
               if (bookingPassDivider != null)
                   bookingPassDivider.setVisibility(View.VISIBLE);
               if (bookingPassLayout != null)
                   bookingPassLayout.setVisibility(View.VISIBLE);
               try {
                   bookingPassValue.setText(TextUtils.concat("+",AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                           AppUtils.formatCurrencyForUser(getActivity(), booking.mUBSAmount)));
               } catch (Exception e) {
                   bookingPassValue.setText(TextUtils.concat("+",AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mUBSAmount));
               }
           }else {
               if (bookingPassDivider != null)
                   bookingPassDivider.setVisibility(View.GONE);
               if (bookingPassLayout != null)
                   bookingPassLayout.setVisibility(View.GONE);
           }
       }

        // The total starts from the final net amount for partial payments and from the display net
        // amount otherwise, then adds the add-ons and a positive upgrade price. Example: partial
        // payment, final net "1000", addOnsTotal 300 and upgrade 200 make addOnsTotal 500 and
        // netPrice 1500. The addOnsTotal field itself is increased here.
        try {
            if (addOnsTotal > 0){
                if (roomUpgradePrice > 0) {
                    addOnsTotal += roomUpgradePrice;
                }
                if (booking.is_partial_payment && !StringUtils2.isBlank(booking.display_final_net_amount)) {
                    netPrice = Double.parseDouble(booking.display_final_net_amount) + addOnsTotal;
                    totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                            AppUtils.formatCurrencyForUser(getActivity(), Double.parseDouble(booking.display_final_net_amount) + addOnsTotal);
                } else if (!StringUtils2.isBlank(booking.mDisplayNetAmount)) {
                    netPrice = addOnsTotal + Double.parseDouble(booking.mDisplayNetAmount);
                    totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                            AppUtils.formatCurrencyForUser(getActivity(), Double.parseDouble(booking.mDisplayNetAmount) + addOnsTotal);
                } else {
                    // With add-ons but no usable net amount, the total shows only the symbol and
                    // netPrice stays 0.
                    totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + "";
                }
            }
            else {
                // Without add-ons, a blank amount leaves netPrice at 0, which is still formatted
                // and shown as the total.
                if (booking.is_partial_payment) {
                    if (!StringUtils2.isBlank(booking.display_final_net_amount)){
                        netPrice = roomUpgradePrice > 0 ? Double.parseDouble(booking.display_final_net_amount) + roomUpgradePrice :
                                Double.parseDouble(booking.display_final_net_amount);
                    }
                    totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), netPrice);
                }else {
                    if (!StringUtils2.isBlank(booking.mDisplayNetAmount)){
                        netPrice =  roomUpgradePrice > 0 ? Double.parseDouble(booking.mDisplayNetAmount)+roomUpgradePrice: Double.parseDouble(booking.mDisplayNetAmount);
                    }
                    totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), netPrice);
                }
            }
            // analyticsTotal gets netPrice here, and the gift-card block below may still replace
            // it.
            analyticsTotal = netPrice;

       } catch (Exception e) {
           // Fall back to the unformatted amount
           if (addOnsTotal > 0) {
               // A failure above, such as an unparseable amount, lands here. The same sums are
               // recomputed but shown as the plain double after the symbol instead of the user
               // format. If parsing fails again, the raw amount string is shown and analyticsTotal
               // takes whatever netPrice already held.
               try {
                   double amount;
                   if (booking.is_partial_payment && !StringUtils2.isBlank(booking.display_final_net_amount)) {
                       amount = Double.parseDouble(booking.display_final_net_amount) + addOnsTotal;
                   } else if (!StringUtils2.isBlank(booking.mDisplayNetAmount)) {
                       amount = Double.parseDouble(booking.mDisplayNetAmount) + addOnsTotal;
                   } else {
                       amount = 0;
                   }
                   // Example: net "1000", addOnsTotal 300 and no upgrade show the symbol followed
                   // by "1300.0", the plain double text.
                   netPrice = roomUpgradePrice > 0 ? amount + roomUpgradePrice : amount;
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + netPrice;
                   analyticsTotal = netPrice;
               } catch (NumberFormatException numberFormatException) {
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + (booking.is_partial_payment ? (booking.display_final_net_amount) : (booking.mDisplayNetAmount));
                   analyticsTotal = netPrice;
               }
           } else if (booking.is_partial_payment) {
               try {
                   if (!StringUtils2.isBlank(booking.display_final_net_amount)) {
                       netPrice = roomUpgradePrice > 0 ? Double.parseDouble(booking.display_final_net_amount) + roomUpgradePrice :
                               Double.parseDouble(booking.display_final_net_amount);
                   }
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + netPrice;
               } catch (NumberFormatException numberFormatException) {
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.display_final_net_amount;
               }
               analyticsTotal = netPrice;
           } else {
               try {
                   if (!StringUtils2.isBlank(booking.mDisplayNetAmount)) {
                       netPrice = roomUpgradePrice > 0 ? Double.parseDouble(booking.mDisplayNetAmount) + roomUpgradePrice :
                               Double.parseDouble(booking.mDisplayNetAmount);
                   }
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + netPrice;
               } catch (NumberFormatException numberFormatException) {
                   totalPayable = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mDisplayNetAmount;
               }
               analyticsTotal = netPrice;
           }
       }
        // For partial payments the advance row shows the display net amount. Every underscore in
        // its label is replaced with the partial percentage.
        if (booking.is_partial_payment){
            if (advancePaymentLayout != null)
                advancePaymentLayout.setVisibility(View.VISIBLE);
            if (advancePaymentView != null)
                advancePaymentView.setVisibility(View.VISIBLE);
            String advancePayment = labelProvider.getLabel("kk_advance_payment").replace("_",booking.partial_percent+"");
            advancePaymentLabel.setText(advancePayment);
            advancePaymentValue.setText(String.format("%s%s", AppUtils.urlDecode(booking.mDisplayCurrencySymbol),
                    AppUtils.formatCurrencyForUser(getActivity(), Double.parseDouble(booking.mDisplayNetAmount))));

        }

        // Shown only when the gift card is applied and both its value and its remaining value are
        // present. Example: netPrice 1500, value "500", used "200", remaining "300". The title
        // shows the label with S500, and 1500+200=1700 is capped at 500, so "-S500" is shown. The
        // new total, 1500-300=1200, replaces totalPayable and analyticsTotal. Without a used value
        // the full card value is shown as the deduction, and a negative total is raised to 0.
        try {
            if (booking!=null && booking.isGiftCardApply && booking.giftCardValue!=null &&  !TextUtils.isEmpty(booking.giftCardValue)
                    && booking.giftCardRemainingValue!=null && !StringUtils2.isBlank(booking.giftCardRemainingValue)){
                giftCardDivider.setVisibility(View.VISIBLE);
                giftCardLayout.setVisibility(View.VISIBLE);
                String giftCardLabel = labelProvider.getLabel("gift_card");
                String displayCurrency = AppUtils.urlDecode(booking.mDisplayCurrencySymbol);

                String giftCardLeftAmountInCurrency = String.format("%s%s",
                        displayCurrency,
                        AppUtils.formatCurrencyForUser(getActivity(), Double.parseDouble(booking.giftCardValue)));

                String leftGiftCardValue  = giftCardLabel +" ("+giftCardLeftAmountInCurrency+") ";
                giftCardTitle.setText(leftGiftCardValue);

                double giftCardDeductedValue = Double.parseDouble(booking.giftCardValue);
                double remainingAmount = netPrice;

                if (booking.giftCardUsedValue!=null && !StringUtils2.isBlank(booking.giftCardUsedValue)) {
                    remainingAmount = netPrice + Double.parseDouble(booking.giftCardUsedValue);
                    if (remainingAmount >= Double.parseDouble(booking.giftCardValue))
                        remainingAmount = Double.parseDouble(booking.giftCardValue);
                    giftCardDeductedValue = remainingAmount;
                }

                double totalAfterDeductedValue = netPrice-Double.parseDouble(booking.giftCardRemainingValue);

                if (totalAfterDeductedValue <=0)
                    totalAfterDeductedValue =0;

                giftCardValue.setText("-"+String.format("%s%s",
                        AppUtils.urlDecode(booking.mDisplayCurrencySymbol),
                        AppUtils.formatCurrencyForUser(getActivity(), giftCardDeductedValue)));

                String value  = String.format("%s%s",
                        AppUtils.urlDecode(booking.mDisplayCurrencySymbol),
                        AppUtils.formatCurrencyForUser(getActivity(), totalAfterDeductedValue));

                totalPayable = value;
                analyticsTotal = totalAfterDeductedValue;
            }else {
                giftCardDivider.setVisibility(View.GONE);
                giftCardLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // A failure inside the gift-card block is logged only when the logger exists and crash
            // reporting is on. The total shown keeps the value computed before the block, because
            // totalPayable is reassigned only after every parse there succeeds.
            if (logger != null && logger.isCrashlyticsEnabled()) {
                ErrorLogger2 lg = new ErrorLogger2();
                lg.logError(AppUtil.classTag(this), e.getMessage(), e);
            }

        }

        // analyticsTotal is netPrice, or the amount left after the gift card when that block
        // applied.
        totalPayableValue.setText(totalPayable);
        analyticMap.put("Total Payable Amount", analyticsTotal);
        // A positive all-add-on price takes over the breakfast row, retitling it and showing that
        // amount. In the modify flow without that price, the row and its divider are hidden;
        // otherwise the row shows the breakfast status.
        if (booking.mAllAddOnPrice > 0) {
            if (breakfastLayout != null)
                breakfastLayout.setVisibility(View.VISIBLE);
            labelProvider.setTextLabel(breakfastTitle,"mb_price_addons");
            breakfastValue.setText(AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                    AppUtils.formatCurrencyForUser(getActivity(), booking.mAllAddOnPrice));
        } else if (isFromModify) {
            if (breakfastLayout != null)
                breakfastLayout.setVisibility(View.GONE);
            if (breakfastDivider != null)
                breakfastDivider.setVisibility(View.GONE);
        } else {
            setBreakfastStatus(booking);
        }

        // Uses the same rule as setBreakfastStatus, so the analytics flag matches what the row
        // would show in that case.
        if (booking.mBreakfastCount > 0 || hasBreakfast) {
            analyticMap.put("Breakfast", true);
        } else {
            analyticMap.put("Breakfast", false);
        }
        setRefundStatus(booking);
        if (booking.mNonRefundable) {
            analyticMap.put("Refundable", false);
        } else {
            analyticMap.put("Refundable", true);
        }

       // The loyalty row becomes visible only when the booking is eligible, has a purchase amount
       // and showLoyaltyPlan is set. The plan name becomes the row title, and an amount that does
       // not parse is shown raw.
       if (booking.isEligibleForRedLoyalty && !TextUtils.isEmpty(booking.mLoyaltyPurchaseAmt) && showLoyaltyPlan) {
           String loyaltyPrice;
           try {
               double loyaltyPriceDouble = Double.parseDouble(booking.mLoyaltyPurchaseAmt);
               loyaltyPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(getActivity(), loyaltyPriceDouble);
           } catch (Exception e) {
               loyaltyPrice = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mLoyaltyPurchaseAmt;
           }

            loyaltyDivider.setVisibility(View.VISIBLE);
            loyaltyLayout.setVisibility(View.VISIBLE);
            loyaltyAmountValue.setText(String.format("+%s",loyaltyPrice));
            loyaltyPlanTitle.setText(booking.mLoyaltyPlan);
        }

        // The map, with these final entries added, is handed to LogTagProvider.logPriceBreakupView
        // together with the display currency name and the event name.
        analyticMap.put("salt",  AnalyticsUtils3.valueOrNullString(booking.mSalt));
        analyticMap.put("Total Price", booking.displayAmountSite);
        analyticMap.put("Hotel Price Currency", AnalyticsUtils3.valueOrNullString(booking.mCurrencyName));
        LogTagProvider.logPriceBreakupView(booking.mDisplayCurrencyName,analyticMap, "user_currency",
                "Price breakup viewed",analyticMap);
    }



    /**
     * Adds the fragment through a plain add-and-commit transaction instead of the base show. An
     * IllegalStateException, such as one raised by committing after the host has saved its state,
     * is caught, and the dialog is then not shown. logger is assigned only in onCreateView, so a
     * failure before that point is not logged.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            if (logger != null && logger.isCrashlyticsEnabled()) {
                ErrorLogger2 lg = new ErrorLogger2();
                lg.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

    }
}
