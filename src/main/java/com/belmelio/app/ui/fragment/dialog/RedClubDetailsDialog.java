/*
 * Shows a membership offer popup anchored to the bottom of the screen. onCreateView binds the
 * layout's views, reads the price, source flags and promotion data from the fragment arguments,
 * gets the label source, fills the localized text and loads up to three benefit images from stored
 * banners. refreshLabels runs there and again in onStart, so the labels and the highlighted price
 * line are rebuilt each time the dialog starts. Clicks on the close icon, main button and terms
 * text go through onClick, which may notify the listener, dismisses the dialog in each handled
 * case, and sends analytics tagged with the page the popup was opened from.
 */
package com.belmelio.app.ui.fragment.dialog;

import unnamed.ErrorLogger2;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belmelio.app.R;
import com.belmelio.app.model.BannerModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import java.util.HashMap;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.DbHelper;
import unnamed.GlideImageLoader;
import unnamed.LabelUpdatable;
import unnamed.MediaCodecHelper;
import unnamed.AnalyticsUtils3;
import java.util.Collections;

public class RedClubDetailsDialog extends DialogFragment implements LabelUpdatable, View.OnClickListener {

    public TextView benefitText1, benefitText2, benefitText3, titleText, priceText, termsText;
    public ImageView imageBenefit1, imageBenefit2, imageBenefit3;
    /**
     * onClick casts this to BookingSummaryActivity before calling it, so a listener of any other
     * type would throw ClassCastException.
     */
    public Listener listener;

    /**
     * Stays null if DbHelper.getInstance throws in onCreateView; refreshLabels then returns
     * without touching any view.
     */
    public DbHelper localizer;
    public Button becomeMemberButton;
    /**
     * Overwritten from the arguments in onCreateView, where Bundle.getString returns null if the
     * key is absent.
     */
    public String price = "";
    /**
     * rcAdded only matters together with fromBookingSummary: both true switches the button to a
     * continue-booking label and a plain dismiss.
     */
    public boolean rcAdded = false;
    /**
     * These pick the analytics source_page value, with booking summary checked first, then
     * listing, then pdp.
     */
    public boolean fromListing, fromPdp, fromBookingSummary;
    public String promoId, promoTitle;

    @Override
    public void refreshLabels(boolean hardRefresh) {
        if (localizer == null) {
            return;
        }
        localizer.setTextLabel(titleText, "RedClub_exclusive_offers");
        localizer.setTextLabel(benefitText1, "rc_benefit_1");
        localizer.setTextLabel(benefitText2, "rc_benefit_2");
        localizer.setTextLabel(benefitText3, "rc_benefit_3");
        termsText.setText(localizer.getLabel("rf_tc"));

        // For example, opened from booking summary with membership already added, the button reads
        // as continue booking; from listing with rcAdded true, it still offers membership.
        if (fromBookingSummary && rcAdded) {
            localizer.setTextLabel(becomeMemberButton, "rc_continue_booking");
        } else {
            localizer.setTextLabel(becomeMemberButton, "become_rc_member");
        }

        String spanText = DbHelper.getInstance(getContext()).getLabel("rc_get_all_for_just");
        String wholePrice = MediaCodecHelper.concatWithBuilder(spanText, " ", price);
        // Show the price part in bold red; fall back to plain text if it can't be located
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(wholePrice);
            builder.setSpan(new StyleSpan(Typeface.BOLD), wholePrice.indexOf(price), wholePrice.indexOf(price) + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_2)), wholePrice.indexOf(price), wholePrice.indexOf(price) + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(builder);
        } catch (Exception e) {
            priceText.setText(wholePrice);
        }
    }

    @Override
    public void onClick(View view) {
        // Built fresh on each click. With fromBookingSummary and fromListing both true the value
        // is "summarypage"; with no flag set it is an empty string.
        HashMap paramMap = new HashMap<>(Collections.singletonMap("source_page", fromBookingSummary ? "summarypage" : fromListing ? "listingpage" : fromPdp ? "pdp" : ""));
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                AnalyticsUtils3.trackSimpleEvent("RedClub Detail Popup closed");
                AnalyticsUtils3.trackCleverTapEvent("redclub_close_clicked", paramMap);
                break;
            case R.id.btn_become_member:
                // Same condition as the button label in refreshLabels, so the action always
                // matches the text shown.
                if (fromBookingSummary && rcAdded) {
                    dismiss();
                    AnalyticsUtils3.trackSimpleEvent("RedClub Detail Popup continue booking clicked");
                } else {
                    // The activity callback runs before dismiss, and the promotion fields are
                    // added only to this event's map, not to the close event.
                    if (listener != null) {
                        ((BookingSummaryActivity) listener).onRedClubToggled(true, true, false);
                    }
                    dismiss();
                    AnalyticsUtils3.trackSimpleEvent("RedClub Detail Popup become member clicked");
                    paramMap.put("promotion_id", AnalyticsUtils3.valueOrNullString(promoId));
                    paramMap.put("promotion_name", AnalyticsUtils3.valueOrNullString(promoTitle));
                    AnalyticsUtils3.trackCleverTapEvent("become_redclub_member_clicked", paramMap);
                }
                break;
            // Tapping the terms text issues the same activity callback as becoming a member, then
            // dismisses, without sending any analytics.
            case R.id.txt_terms_conditions:
                if (listener != null) {
                    ((BookingSummaryActivity) listener).onRedClubToggled(true, true, false);
                }
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_redclub_details, container, false);
        imageBenefit1 = view.findViewById(R.id.img_benefit1);
        imageBenefit2 = view.findViewById(R.id.img_benefit2);
        imageBenefit3 = view.findViewById(R.id.img_benefit3);
        benefitText1 = view.findViewById(R.id.txt_benefit1);
        benefitText2 = view.findViewById(R.id.txt_benefit2);
        benefitText3 = view.findViewById(R.id.txt_benefit3);
        titleText = view.findViewById(R.id.txt_rclub_detail_title);
        priceText = view.findViewById(R.id.txt_rclub_price);
        becomeMemberButton = view.findViewById(R.id.btn_become_member);
        termsText = view.findViewById(R.id.txt_terms_conditions);
        ImageView dismissButton = view.findViewById(R.id.iv_dismiss);
        dismissButton.setOnClickListener(this);

        // Without arguments every field keeps its default: empty price and all flags false.
        Bundle args = getArguments();
        if (args != null) {
            price = args.getString("args-rc-price");
            rcAdded = args.getBoolean("args-rc-added");
            fromListing = args.getBoolean("args-from-listing");
            fromPdp = args.getBoolean("args-from-pdp");
            fromBookingSummary = args.getBoolean("args-from-bs");
            promoId = args.getString("promoid");
            promoTitle = args.getString("promotitle");
        }

        // The failure is logged only when a context exists and crash reporting is enabled in
        // preferences; otherwise it is dropped silently.
        try {
            localizer = DbHelper.getInstance(getContext());
        } catch (Exception e) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
        }

        // Runs after the arguments are read so the price and flags are already in place for the
        // label and price text.
        refreshLabels(false);
        // Each image loads only if its banner and image are both present; otherwise that view
        // keeps whatever the layout gives it.
        BannerModel.Banners banners = AppPreferences.getInstance(getContext()).getBanners();
        if (banners != null) {
            if (banners.rcOfferBanner1 != null && banners.rcOfferBanner1.mImage != null)
                GlideImageLoader.loadActivityPlaceholderImage(getActivity(), banners.rcOfferBanner1.mImage, imageBenefit1);
            if (banners.rcOfferBanner2 != null && banners.rcOfferBanner2.mImage != null)
                GlideImageLoader.loadActivityPlaceholderImage(getActivity(), banners.rcOfferBanner2.mImage, imageBenefit2);
            if (banners.rcOfferBanner3 != null && banners.rcOfferBanner3.mImage != null)
                GlideImageLoader.loadActivityPlaceholderImage(getActivity(), banners.rcOfferBanner3.mImage, imageBenefit3);
        }
        becomeMemberButton.setOnClickListener(this);
        termsText.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window is sized and placed here rather than in onCreateView because the dialog
            // window is set up by the time onStart runs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        refreshLabels(false);
    }

    /**
     * Declares no methods; callers reach the host only through the cast in onClick.
     */
    public interface Listener {
    }
}
