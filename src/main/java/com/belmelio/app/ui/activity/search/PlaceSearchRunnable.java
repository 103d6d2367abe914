/*
 * Runs one debounced place lookup for the hotel search screen, reading and writing state held on
 * the owning SearchHotelBaseActivity. Each run first marks the booking session's search flow as
 * user inputted, then does nothing more unless enough time has passed since the last text change.
 * The activity's stored search type picks the path: autocomplete through the shared
 * PlaceSearchTask, a place-details request built here and sent through that same task, or only an
 * analytics event. The PlaceSearchTask is created on first use and kept on the activity, so later
 * runs reuse it along with the session id and source it was given.
 */
package com.belmelio.app.ui.activity.search;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.GooglePredictionsResponse;
import com.belmelio.app.util.extension.AppSK;

import unnamed.AnalyticsUtils3;
import unnamed.ApiRequest3;
import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.PlaceSearchTask;

public final class PlaceSearchRunnable implements Runnable {
    /**
     * Task whose activity supplies every value this runnable reads and receives every field it
     * writes.
     */
    public final SearchHotelBaseActivity.SearchQueryTask owner;

    public PlaceSearchRunnable(SearchHotelBaseActivity.SearchQueryTask searchQueryTask) {
        this.owner = searchQueryTask;
    }

    @Override
    public void run() {
        BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
        // Set before the timing check, so even a run that sends nothing relabels the session's
        // search flow.
        bookingSession.mSearchFlowType = "User Inputted";

        long currentTime = System.currentTimeMillis();

        SearchHotelBaseActivity activity = owner.activity;
        // Search only once half of the autocomplete delay has passed since the last text change
        if (currentTime > (activity.lastTextChangeTime + (activity.autocompleteDelay / 2))) {

            activity.showTopSearchView();

            // Created lazily and stored on the activity, so the session id and source passed here
            // stay fixed for later runs until the field is cleared.
            if (activity.placeSearchManager == null) {
                activity.placeSearchManager = new PlaceSearchTask(activity, activity.placesSessionId, activity.placesSource);
            }

            // getSearchType is read again for each comparison; any value other than 0 through 4
            // falls through every branch and sends nothing.
            if (activity.preferences.getSearchType() == 0 || activity.preferences.getSearchType() == 3) {
                activity.placeSearchManager.fetchAutocomplete(activity.searchKeyword);
            } else if (activity.preferences.getSearchType() == 2
                    || activity.preferences.getSearchType() == 1) {
                Location lastLocation = activity.lastLocation;
                AppSK.K appSK = AppSK.keys;
                // Without a known location the query leaves out latitude and longitude; otherwise
                // the two branches build the same request.
                if (lastLocation == null) {
                    PlaceSearchTask placeSearchManager = activity.placeSearchManager;
                    String keyword = activity.searchKeyword;
                    Uri.Builder builder = Uri.parse("https://search.example/api/v2/place_details/search")
                            .buildUpon();
                    builder.appendQueryParameter("description", keyword);
                    // Asks the endpoint for five results; locale and domain name come from
                    // AppPreferences for the task's context.
                    builder.appendQueryParameter("limit_size", String.valueOf(5));
                    Context context = placeSearchManager.context;
                    builder.appendQueryParameter("locale", AppPreferences.getInstance(context).getLocale());
                    builder.appendQueryParameter("domain_name", AppPreferences.getInstance(context).getDomainName());
                    // The auth_token header value comes from the AppSK keys, and the response is
                    // parsed as GooglePredictionsResponse by sendWithoutAuth.
                    ApiRequest3 request = new ApiRequest3(122, 0, builder.build().toString());
                    request.addHeader("auth_token", appSK.decodeRedPlaceAt());
                    placeSearchManager.sendWithoutAuth(request, GooglePredictionsResponse.class);
                } else {
                    PlaceSearchTask placeSearchManager = activity.placeSearchManager;
                    String keyword = activity.searchKeyword;
                    String latitude = String.valueOf(lastLocation.getLatitude());
                    String longitude = String.valueOf(activity.lastLocation.getLongitude());
                    Uri.Builder builder = Uri.parse("https://search.example/api/v2/place_details/search")
                            .buildUpon();
                    builder.appendQueryParameter("description", keyword);
                    builder.appendQueryParameter("latitude", latitude);
                    builder.appendQueryParameter("longitude", longitude);
                    builder.appendQueryParameter("limit_size", String.valueOf(5));
                    Context context = placeSearchManager.context;
                    builder.appendQueryParameter("locale", AppPreferences.getInstance(context).getLocale());
                    builder.appendQueryParameter("domain_name", AppPreferences.getInstance(context).getDomainName());
                    ApiRequest3 request = new ApiRequest3(122, 0, builder.build().toString());
                    request.addHeader("auth_token", appSK.decodeRedPlaceAt());
                    placeSearchManager.sendWithoutAuth(request, GooglePredictionsResponse.class);
                }
            } else if (activity.preferences.getSearchType() == 4) {
                // This search type sends no request at all, only an analytics event carrying the
                // typed keyword.
                AnalyticsUtils3.sendGaCategoryLabelAction("Location Inputted - No Result", "Search Keyword", activity.searchKeyword);
            }
        }
    }


}
