/*
 * Shows a fixed information screen about paying at the hotel, with every text looked up by key
 * from DbHelper. onCreate inflates the layout and binds one banner image, two highlighted text
 * views and twelve plain labels to fields. refreshLabels then fills each of them, building two
 * sentences from several label pieces and passing along which pieces to color. The banner appears
 * only when a URL is stored in preferences. refreshLabels dereferences the bound fields, so it
 * needs onCreate to have run first.
 */
package com.belmelio.app.ui.activity.paylater;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.SpannableTextView;

import java.util.ArrayList;

import unnamed.ColoredText;
import unnamed.GlideImageLoader;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

/**
 * @tag PayAtHotelDetailActivity.class
 * Activity class for Pay At Hotel detail page
 */

public class PayAtHotelDetailActivity extends BaseActivity {

    /**
     * Plain labels, each set in refreshLabels from a single label key.
     */
    public TextView bookOnlineLabel, receiveCallsLabel, payInCashLabel, chooseCancelLabel,
            bookingNoticeLabel, refundLabel, blackListedLabel, bookWithUsLabel, confirmLabel, callUsLabel,
            refundInfoLabel, variousOptionsLabel;
    /**
     * Sentences assembled from several label pieces, some of which are passed to applyHighlights
     * with a color.
     */
    public SpannableTextView chooseToPayText, planNotToStayText;
    public ImageView mainBannerImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_at_hotel_detail);

        setupToolbar(false, true);

        // Each id must exist in activity_pay_at_hotel_detail; otherwise findViewById returns null
        // and refreshLabels throws NullPointerException on that field.
        mainBannerImage = findViewById(R.id.img_pay_at_hotel_banner);
        chooseToPayText = findViewById(R.id.txt_choose_to_pay);
        bookOnlineLabel = findViewById(R.id.txt_book_online);
        receiveCallsLabel = findViewById(R.id.txt_booking_confirmation);
        payInCashLabel = findViewById(R.id.txt_pay_in_cash);
        planNotToStayText = findViewById(R.id.txt_plan_not_to_stay);
        variousOptionsLabel = findViewById(R.id.txt_choose_options);
        chooseCancelLabel = findViewById(R.id.txt_choose_to_cancel);
        bookingNoticeLabel = findViewById(R.id.txt_cancel_booking);
        callUsLabel = findViewById(R.id.txt_call_us);
        refundLabel = findViewById(R.id.txt_no_refund);
        blackListedLabel = findViewById(R.id.txt_black_listed);
        bookWithUsLabel = findViewById(R.id.txt_book_with_us);
        confirmLabel = findViewById(R.id.txt_avoid_cancellation);
        refundInfoLabel = findViewById(R.id.txt_refund_info);

    }


    @Override
    public final void refreshLabels(boolean showProgressBar) {

        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_pay_at_hotel"));

        String choose = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_choose");
        String stayWith = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_stay_with");
        String redd = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("sec_redd");
        String doorz = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("sec_doorz");

        // Pieces are joined with single spaces, except redd and doorz, which run together: labels
        // "Choose", "to stay with", "AB" and "CD" give "Choose to stay with ABCD".
        String fullText = choose + " " + stayWith + " " + redd + doorz;

        // Whatever the variable names say, stayWith and redd both get textColorPrimary, and only
        // doorz gets color_red; the leading choose piece is not in the highlight list.
        ColoredText whiteText = new ColoredText(stayWith, ContextCompat.getColor(this, R.color.textColorPrimary));
        ColoredText redText = new ColoredText(redd, ContextCompat.getColor(this, R.color.textColorPrimary));
        ColoredText redText2 = new ColoredText(doorz, ContextCompat.getColor(this, R.color.color_red));

        ArrayList<ColoredText> list = new ArrayList<>();
        list.add(whiteText);
        list.add(redText);
        list.add(redText2);

        // Each ColoredText pairs a piece of fullText with its color, and the pieces are passed in
        // the order they appear in the sentence.
        chooseToPayText.applyHighlights(fullText, list);

        bookOnlineLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_book_online"));
        receiveCallsLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_receive_calls"));
        payInCashLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_pay_in_cash"));

        String plan = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_plan");
        String stay = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_not_stay");
        String hotel = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_booked_hotel");
        String to = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_cancel");
        String booking = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_your_booking");

        // Five pieces joined by single spaces; only stay and to are listed for highlighting, both
        // in color_red, while plan, hotel and booking are not in the list.
        String fullPlanText = plan + " " + stay + " " + hotel + " " + to + " " + booking;

        ColoredText red3Text = new ColoredText(stay, ContextCompat.getColor(this, R.color.color_red));
        ColoredText red4Text = new ColoredText(to, ContextCompat.getColor(this, R.color.color_red));

        ArrayList<ColoredText> list3 = new ArrayList<>();
        list3.add(red3Text);
        list3.add(red4Text);

        planNotToStayText.applyHighlights(fullPlanText, list3);

        variousOptionsLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_various_options"));
        chooseCancelLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_noti1"));
        bookingNoticeLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_noti2"));
        callUsLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_noti3"));
        refundLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_redcash_refund"));
        blackListedLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_black_listed"));
        bookWithUsLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_use_pay_now"));
        confirmLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_confirm1"));
        refundInfoLabel.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pl_confirm2"));

        // Defaults to an empty string, and TextUtils.isEmpty also treats null as empty, so a
        // missing key and a stored empty value both hide the banner.
        String bannerUrl = preferences.prefs.getString("pref_pay_later_main_banner", "");
        if (!TextUtils.isEmpty(bannerUrl)) {
            mainBannerImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadActivityPdpImageCropped(this, bannerUrl, mainBannerImage, false);
        } else {
            // GONE rather than INVISIBLE, so the missing banner takes up no layout space.
            mainBannerImage.setVisibility(View.GONE);
        }

    }

}
