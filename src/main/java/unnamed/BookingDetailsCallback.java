/*
 * Handles the server's reply to a booking add-on purchase for the booking details screen. A
 * network failure or a null response dismisses the progress dialog and shows a localized error
 * toast. A 200 reply hides the add-ons section, decodes and parses the body's data, and on success
 * starts a pay-at-hotel payment for the returned add-on id. A 201 reply shows the HTTP message in
 * an HTML dialog, and every other code shows a message parsed from the error body.
 */
package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.belmelio.app.addons.model.PurchaseAddonsResponse;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class BookingDetailsCallback implements Callback<DataModelResponse> {

    public final BookingsDetailActivity activity;
    public final Gson gson;

    public BookingDetailsCallback(BookingsDetailActivity activity, Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public final void onFailure(Call<DataModelResponse> call, Throwable th) {
        BaseActivity activity = this.activity;
        activity.dismissProgressDialog();
        Toast.makeText(activity, activity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<DataModelResponse> call, Response<DataModelResponse> response) {
        String errorBody;
        BookingsDetailActivity bookingsDetailActivity = this.activity;
        // A null response is handled the same way as onFailure.
        if (response == null) {
            bookingsDetailActivity.dismissProgressDialog();
            Toast.makeText(bookingsDetailActivity, bookingsDetailActivity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (response.code()) {
            case 200:
                // Unlike the other codes, 200 dismisses the progress dialog here
                // only when no add-on data came back.
                bookingsDetailActivity.addOnsSection.setVisibility(View.GONE);
                PurchaseAddonsResponse purchaseAddonsResponse = null;
                if (response.body() != null && response.body().data != null) {
                    try {
                        // The data is decoded with the tmp data stored in preferences. Any
                        // exception while decoding or parsing leaves the result null, so the error
                        // path below runs.
                        purchaseAddonsResponse = this.gson.fromJson(AppUtil.decryptAndDecode(response.body().data, bookingsDetailActivity.preferences.getTmpData()), PurchaseAddonsResponse.class);
                    } catch (Exception e) {
                        AppPreferences appPreferences = bookingsDetailActivity.preferences;
                        // Exceptions are logged only when preferences exist and Crashlytics is
                        // enabled.
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logException(e, AppUtil.classTag(this));
                        }
                    }
                }
                if (purchaseAddonsResponse != null && purchaseAddonsResponse.getBooking_add_on_data() != null) {
                    // On this path the progress dialog is left open while the payment request
                    // starts.
                    new PayAtHotelController(bookingsDetailActivity).requestPayAtHotelPayment(purchaseAddonsResponse.getBooking_add_on_data().getId());
                    bookingsDetailActivity.hasScrolled = true;
                    return;
                }
                // Reached when the body, its data, the parsed result or its booking add-on data is
                // missing.
                bookingsDetailActivity.dismissProgressDialog();
                Toast.makeText(bookingsDetailActivity, bookingsDetailActivity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show();
                return;
            case 201:
                bookingsDetailActivity.dismissProgressDialog();
                // This code shows the HTTP status message itself, not the body.
                bookingsDetailActivity.showHtmlDialog(response.message());
                return;
            default:
                bookingsDetailActivity.dismissProgressDialog();
                // A missing error body is parsed as "". An IOException while reading the body shows
                // an error message instead of a dialog.
                try {
                    if (response.errorBody() != null) {
                        errorBody = response.errorBody().string();
                    } else {
                        errorBody = "";
                    }
                    // The raw error text is turned into the message shown in the dialog.
                    String parseResponse = ApiErrorReporter.parseResponse(bookingsDetailActivity.getApplicationContext(), errorBody);
                    bookingsDetailActivity.showHtmlDialog(parseResponse);
                    return;
                } catch (IOException e) {
                    AppPreferences appPreferences = bookingsDetailActivity.preferences;
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logException(e, AppUtil.classTag(this));
                    }
                    Toast.makeText(bookingsDetailActivity, bookingsDetailActivity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
