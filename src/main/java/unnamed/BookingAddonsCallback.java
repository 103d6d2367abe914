package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.belmelio.app.addons.model.PurchaseAddonsResponse;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment;
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for an add-on purchase. Every outcome is reported through the fragment, and
 * all branches except a successfully parsed 200 response hide its progress indicator.
 */
public final class BookingAddonsCallback implements Callback<DataModelResponse> {
    public final MyBookingsFragment fragment;
    public final Gson gson;

    public BookingAddonsCallback(MyBookingsFragment fragment, Gson gson) {
        this.fragment = fragment;
        this.gson = gson;
    }

    @Override
    public void onFailure(Call<DataModelResponse> call, Throwable t) {

        fragment.hideProgress();
        Toast.makeText(fragment.getContext(), fragment.getDbHelper().getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Call<DataModelResponse> rawCall, Response<DataModelResponse> rawResponse) {
        if (rawResponse != null) {
            switch (rawResponse.code()) {
                case HttpURLConnection.HTTP_OK:
                    // On 200 the progress indicator is hidden only if the body fails to decrypt
                    // or parse. The pay-at-hotel request
                    // starts only if the body decrypts and parses into add-on data.
                    if (rawResponse.body() != null) {
                        PurchaseAddonsResponse res = null;
                        try {
                            // The body's data field is encrypted. It is decrypted with the stored
                            // key before being parsed as JSON.
                            String decryptedData = AppUtil.decryptAndDecode(rawResponse.body().data, fragment.getPreferences().getTmpData());

                            res = gson.fromJson(decryptedData, PurchaseAddonsResponse.class);
                        } catch (Exception ex) {
                            // Decryption and parse errors are reported with the generic toast, and
                            // logged only when debug logging is on. In that case res stays null and
                            // no payment is requested.
                            if (fragment.getPreferences() != null && fragment.getPreferences().isCrashlyticsEnabled()) {
                                new Logger3();
                                ErrorLogger2.logException(ex, AppUtil.classTag(this));
                            }
                            fragment.hideProgress();
                            Toast.makeText(fragment.getContext(), fragment.getDbHelper().getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show();
                        }
                        if (res != null && res.getBooking_add_on_data() != null) {
                            PayAtHotelController controller = new PayAtHotelController(fragment);
                            // The fragment's loadEnabled flag is carried over before the request
                            // is made.
                            controller.loadEnabled = fragment.loadEnabled;
                            controller.requestPayAtHotelPayment(res.getBooking_add_on_data().getId());
                            // The guest count is reset only after the payment request has been
                            // issued.
                            AddOnAnalytics.guestCount = 0;
                        }
                    }
                    break;
                // A 201 response only shows the HTTP reason phrase.
                case HttpURLConnection.HTTP_CREATED:
                    fragment.hideProgress();
                    fragment.showMessage(rawResponse.message());
                    break;
                default:
                    fragment.hideProgress();
                    // With no error body, an empty string is parsed instead. If reading the body
                    // throws, no message is shown.
                    String errorBody = "";
                    try {
                        if (rawResponse.errorBody() != null)
                            errorBody = rawResponse.errorBody().string();
                        fragment.showMessage(
                                ApiErrorReporter.parseResponse(fragment.getContext(), errorBody)
                        );
                    } catch (IOException ignored) {
                    }
                    break;
            }
        } else {
            // A null response is reported with the same generic localized toast as onFailure.
            fragment.hideProgress();
            Toast.makeText(fragment.getContext(),
                    fragment.getDbHelper().getLabel("ad_error_occured"),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
