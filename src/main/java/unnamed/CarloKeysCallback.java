/*
 * A Retrofit callback for the splash activity that stores a fetched keys model in the activity's
 * preferences as a Gson JSON string under "pref_carlos_key". A null, unsuccessful or bodiless
 * response leaves the stored value as it was, and onFailure does nothing.
 */
package unnamed;

import com.google.gson.Gson;
import com.belmelio.app.carlo.model.CarloKeysModel;
import com.belmelio.app.ui.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CarloKeysCallback implements Callback<CarloKeysModel> {


    public final SplashActivity activity;


    @Override
    public void onResponse(Call<CarloKeysModel> call, Response<CarloKeysModel> response) {
        if (response == null) {
            return;
        } else {
            if (response.isSuccessful() && response.body() != null) {
                AppPreferences preferences = activity.preferences;
                CarloKeysModel model = response.body();
                // Errors from serializing or saving are caught here and are logged with the
                // preferences' class tag only when crash reporting is enabled.
                try {
                    preferences.prefs.edit().putString("pref_carlos_key", new Gson().toJson(model)).apply();
                } catch (Exception e) {
                    if (preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(preferences), e.getMessage(), e);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CarloKeysModel> call, Throwable t) {

    }

    public CarloKeysCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
