/*
 * Offers a late checkout for the booking in the booking field and sends the request for it.
 * onCreateView shows one of two panels: a before-request panel with the new checkout time, the
 * extra charge and HTML text, or an after-request panel with HTML text only. The late-checkout
 * button shows a spinner and sends request 94 through CheckInController2; onSuccess stores the
 * reply and switches to the after panel, while onError clears the stored reply. OK and Cancel both
 * dismiss the dialog, first calling listener.onCheckoutConfirmed when the stored reply's status is
 * "success".
 */
package com.belmelio.app.ui.fragment.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.model.AvailableLateCheckoutBookingModel;
import com.belmelio.app.model.CreateLateCheckoutResponseModel;
import com.belmelio.app.network.ErrorModel;

import unnamed.AppPreferences;
import unnamed.Logger3;
import unnamed.HtmlCompat2;
import unnamed.UiUtils;
import unnamed.ApiResponse;
import unnamed.ApiRequest3;
import unnamed.AnalyticsUtils3;
import unnamed.CheckInController2;

public class LateCheckoutDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView titleView, extendedTimeLabel, extendedCheckoutTimeValue, extraChargesLabel, extraChargesValue;
    public TextView beforeRequestText, afterRequestText;
    public Button okButton, cancelButton, willCheckoutLateButton;
    public LateCheckoutListener listener;
    public LinearLayout afterRequestLayout;
    public RelativeLayout beforeRequestLayout;
    /**
     * Must be set before the dialog is shown, because onClick reads booking.bookingSalt without a
     * null check.
     */
    public AvailableLateCheckoutBookingModel booking;
    /**
     * Reply to request 94. It stays null until a success arrives and is reset to null on error; OK
     * and Cancel decide on confirmation from it.
     */
    public CreateLateCheckoutResponseModel checkoutResponse;


    @Override
    public final void onError(ErrorModel errorModel) {
        // The spinner is dismissed before the view check, so it clears even when the dialog's view
        // is already gone.
        dismissProgress();

        if (getView() == null)
            return;

        switch (errorModel.getRequestId()) {
            // create late checkout request
            case 94:
                // With the reply cleared, a later OK or Cancel closes the dialog without
                // confirming.
                checkoutResponse = null;
                break;
        }
    }

    @Override
    public final void refreshLabels(boolean fromResource) {
        titleView.setText(localizer.getLabel("late_checkout"));
        extendedTimeLabel.setText(localizer.getLabel("extended_checkout_time"));
        extraChargesLabel.setText(localizer.getLabel("extra_charges"));
        okButton.setText(localizer.getLabel("ad_ok"));
        cancelButton.setText(localizer.getLabel("ad_cancel"));
        willCheckoutLateButton.setText(localizer.getLabel("i_will_checkout_late"));
    }


    @Override
    public final void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnOk:
            case R.id.btnCancel:
                // OK and Cancel share one path; only Cancel logs an analytics event, and both
                // confirm when the status check below passes.
                if (v.getId() == R.id.btnCancel) {
                    AnalyticsUtils3.putSource("Late Checkout Popup Cancel Clicked", booking.bookingSalt);
                }

                // The status must equal "success" exactly (case-sensitive); an empty or missing
                // status skips confirmation.
                if (checkoutResponse != null && !TextUtils.isEmpty(checkoutResponse.getStatus())) {
                    if (checkoutResponse.getStatus().equals("success")) {
                        listener.onCheckoutConfirmed();
                    }
                }


                dismiss();
                break;
            case R.id.btnWillCheckoutLate:
                // The spinner is cleared in onError or onSuccess when request 94 returns.
                showProgress("", true);
                AnalyticsUtils3.putSource("I will checkout late Clicked", booking.bookingSalt);
                // The fragment is passed to the controller, and request id 94 ties the reply to
                // the case 94 branches in onSuccess and onError.
                CheckInController2 controller = new CheckInController2(LateCheckoutDialogFragment.this);
                String bookingSalt = booking.bookingSalt;
                Logger3.log("CheckInController", "URL_CREATE_LATE_CHECKOUT");
                Uri.Builder builder = Uri.parse("https://m-bookings.example/api/v10/create_late_checkout")
                        .buildUpon();
                AppPreferences preferences = controller.sessionManager;
                // Domain, currency and locale come from the controller's session preferences; the
                // salt identifies the booking being extended.
                builder.appendQueryParameter("domain_name", preferences.getDomainName());
                builder.appendQueryParameter("app_type", "android");
                builder.appendQueryParameter("currency", preferences.getCurrencyUpper());
                builder.appendQueryParameter("locale", preferences.getLocale());
                builder.appendQueryParameter("app_version", "2.1.1");
                builder.appendQueryParameter("salt", bookingSalt);
                // The reply is parsed as CreateLateCheckoutResponseModel, the same type onSuccess
                // casts response.data to.
                controller.fetchKeyAndSend(new ApiRequest3(94, 1, builder.build().toString()), CreateLateCheckoutResponseModel.class);
                break;
        }

    }

    @Override
    public final void onSuccess(ApiResponse response) {

        dismissProgress();

        switch (response.requestId) {
            // create late checkout request
            case 94:
                checkoutResponse = (CreateLateCheckoutResponseModel) response.data;

                // The panels switch only when the reply carries a message; otherwise the current
                // panel stays, though the reply is still stored so OK can confirm.
                if (checkoutResponse != null && !TextUtils.isEmpty(checkoutResponse.getMessage())) {
                    beforeRequestLayout.setVisibility(View.GONE);
                    afterRequestLayout.setVisibility(View.VISIBLE);
                    // Replaces every occurrence of the placeholder token with the booking's
                    // charge. For example, "Fee: late_checkout_extra_amount" with extraCharge "20
                    // EUR" becomes "Fee: 20 EUR". The result is written back into the stored
                    // reply.
                    checkoutResponse.setMessage(checkoutResponse.getMessage().replace("late_checkout_extra_amount", booking.extraCharge));
                    afterRequestText.setText(checkoutResponse.getMessage());
                }
                break;
        }
    }


    public interface LateCheckoutListener {
        void onCheckoutConfirmed();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_dialog_fragment_late_checkout, container, false);

        titleView = root.findViewById(R.id.tvTitle);

        extendedTimeLabel = root.findViewById(R.id.tvLabelExtendedCheckoutTime);
        extendedCheckoutTimeValue = root.findViewById(R.id.tvExtendedCheckoutTime);
        extraChargesLabel = root.findViewById(R.id.tvLabelExtraCharges);
        extraChargesValue = root.findViewById(R.id.tvExtraCharges);

        beforeRequestText = root.findViewById(R.id.tvBeforeRequestMessage);
        afterRequestText = root.findViewById(R.id.tvAfterRequestMessage);
        afterRequestLayout = root.findViewById(R.id.llAfterRequest);
        beforeRequestLayout = root.findViewById(R.id.rlBeforeRequest);

        okButton = root.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);

        cancelButton = root.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        willCheckoutLateButton = root.findViewById(R.id.btnWillCheckoutLate);
        willCheckoutLateButton.setOnClickListener(this);



        // Without a booking or salt, neither panel's visibility is changed and no values are
        // filled in.
        if (booking != null && !TextUtils.isEmpty(booking.bookingSalt)) {
            // isBeforeLateCheckout chooses which panel is shown; the time and charge are set only
            // for the before panel.
            if (booking.isBeforeLateCheckout) {
                beforeRequestLayout.setVisibility(View.VISIBLE);
                afterRequestLayout.setVisibility(View.GONE);

                extendedCheckoutTimeValue.setText(booking.checkoutTime);
                extraChargesValue.setText(booking.extraCharge);
                // Picks the HTML helper by platform level: HtmlCompat2 from N on, the one-argument
                // Html.fromHtml below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    beforeRequestText.setText(HtmlCompat2.fromHtml(booking.beforeRequestText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    beforeRequestText.setText(Html.fromHtml(booking.beforeRequestText));
                }
            } else {
                beforeRequestLayout.setVisibility(View.GONE);
                afterRequestLayout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    afterRequestText.setText(HtmlCompat2.fromHtml(booking.afterRequestText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    afterRequestText.setText(Html.fromHtml(booking.afterRequestText));
                }
            }
        }

        // Fonts are applied in every case, whether or not a booking was given.
        UiUtils.setBoldTextFont(titleView);
        UiUtils.setRegularTextFont(extendedTimeLabel);
        UiUtils.setBoldTextFont(extendedCheckoutTimeValue);
        UiUtils.setRegularTextFont(extraChargesLabel);
        UiUtils.setBoldTextFont(extraChargesValue);

        UiUtils.setRegularTextFont(beforeRequestText);
        UiUtils.setRegularTextFont(afterRequestText);

        UiUtils.setBoldButtonFont(okButton);
        UiUtils.setBoldButtonFont(cancelButton);

        return root;

    }


}
