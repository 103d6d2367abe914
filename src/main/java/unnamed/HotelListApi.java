/*
 * Builds hotel-list search URLs from the caller's location, stay and currency values, then sends
 * each through the base handler's fetchKeyAndSend. Both methods share a base path, a first page of
 * eight results, client identification parameters, and an optional country checked by
 * appendCountry. They also add optional A/B-testing and club-domain parameters, read from
 * AppPreferences on each call. They differ in sorting: the city search sorts by popularity unless
 * a hotel type is given, while the nearby search always sorts by distance from the given
 * coordinates.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.model.data.ABTestingResponse;

public final class HotelListApi extends BaseAdHandler {

  public HotelListApi(Fragment fragment) {
    super(fragment);
  }

  /**
   * Adds the country parameter only when AppUtils.isSupportedCountry accepts it. Otherwise it logs
   * the caller's tag and the URL goes out without any country. The tag only identifies the calling
   * site in the log.
   */
  public static void appendCountry(Uri.Builder builder, String country, String tag) {
    if (AppUtils.isSupportedCountry(country)) {
      builder.appendQueryParameter("country", country);
    } else {
      Logger3.log("Invalid Country value= ", tag);
    }
  }

  /***
   * Requests the recommended hotels for the given location and stay.
   */
  public void getRecommendedHotels(String currency, String locale, String country, String state, String checkInDate, String checkOutDate, String rooms, String guestCount, String hotelType, String templateSlug) {


    Uri.Builder uriBuilder = Uri.parse("https://search.example/api/v1/hotels").buildUpon();
    // The path segment is appended before any query parameter, so every request targets the list
    // endpoint under the base path.
    uriBuilder.appendPath("list");
    // Always requests the first page with eight results per page; callers cannot page further
    // through this method.
    uriBuilder.appendQueryParameter("page", "1");
    uriBuilder.appendQueryParameter("is_debug_android", String.valueOf(false));
    uriBuilder.appendQueryParameter("per_page", "8");
    // Popularity sorting applies only when no hotel type is given. A type instead adds
    // belmelio_type further down.
    if (TextUtils.isEmpty(hotelType)) {
      uriBuilder.appendQueryParameter("sort_by", "popular");
    }
    uriBuilder.appendQueryParameter("order_by", "desc");
    uriBuilder.appendQueryParameter("currency", currency);
    uriBuilder.appendQueryParameter("locale", locale);

    appendCountry(uriBuilder, country, "getRecommendedHotelForHomePage 782");

    // The same state value is sent twice, as both state and location.
    uriBuilder.appendQueryParameter("state", state);
    uriBuilder.appendQueryParameter("location", state);
    uriBuilder.appendQueryParameter("check_in_date", checkInDate);
    uriBuilder.appendQueryParameter("check_out_date", checkOutDate);
    uriBuilder.appendQueryParameter("rooms", rooms);
    uriBuilder.appendQueryParameter("guest_count", guestCount);
    uriBuilder.appendQueryParameter("search_category", "city");
    uriBuilder.appendQueryParameter("app_type", "android");
    uriBuilder.appendQueryParameter("app_version", "2.1.1");
    uriBuilder.appendQueryParameter("version_code", String.valueOf(630));
    // The template slug is added only when a context exists and the slug is non-empty; a null or
    // empty slug leaves the parameter out.
    if (context != null) {
      AppPreferences.getInstance(context);
      if (!TextUtils.isEmpty(templateSlug)) {
        uriBuilder.appendQueryParameter("template_slug", templateSlug);
      }
    }
    if (!TextUtils.isEmpty(hotelType)) {
      uriBuilder.appendQueryParameter("belmelio_type", hotelType);
    }

    // user_group is added only when the A/B flag is on and the response, its user and the user's
    // group are all non-null. user_segment additionally needs a non-null segment.
    ABTestingResponse ABTestingResponse = AppPreferences.getInstance(context).getAbTestingData();
    if (AppPreferences.getInstance(context).isAbTestingBool() && ABTestingResponse != null && ABTestingResponse.getUser() != null && ABTestingResponse.getUser().getGroup() != null) {
      uriBuilder.appendQueryParameter("user_group", ABTestingResponse.getUser().getGroup());

      if (ABTestingResponse.getUser().getUserSegment() != null)
        uriBuilder.appendQueryParameter("user_segment", ABTestingResponse.getUser().getUserSegment());
    }

    // This check needs only the flag and the stored data, not the user, so group can be sent even
    // when user_group was skipped above.
    if (AppPreferences.getInstance(context).getAbTestingData() != null && AppPreferences.getInstance(context).isAbTestingBool())
      uriBuilder.appendQueryParameter("group", AppPreferences.getInstance(context).getAbTestingData().getGroup());

    // The club domain is read from preferences and added only when non-empty.
    if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getUserClubDomain())) {
      uriBuilder.appendQueryParameter("user_club_domain", AppPreferences.getInstance(context).getUserClubDomain());
    }
    String url = uriBuilder.build().toString();

    // Hands the finished URL, wrapped in an ApiRequest3 whose first argument differs from the
    // nearby call's, to fetchKeyAndSend along with HotelListModel.class.
    fetchKeyAndSend(new ApiRequest3(93, 0, url),
        HotelListModel.class);
  }

  /**
   * Requests the recommended hotels near the given latitude and longitude.
   */
  public void getNearbyRecommendedHotels(String latitude, String longitude, String currency, String locale, String country, String state, String checkInDate, String checkOutDate, String rooms, String guestCount) {
    // Uses the same base path and page size as getRecommendedHotels, but adds coordinates and
    // never adds a hotel type or template slug.
    Uri.Builder uriBuilder = Uri.parse("https://search.example/api/v1/hotels").buildUpon();
    uriBuilder.appendPath("list");
    uriBuilder.appendQueryParameter("is_debug_android", String.valueOf(false));
    uriBuilder.appendQueryParameter("latitude", latitude);
    uriBuilder.appendQueryParameter("longitude", longitude);
    uriBuilder.appendQueryParameter("page", "1");
    uriBuilder.appendQueryParameter("per_page", "8");
    // Distance sorting is fixed here, unlike the city search, where sorting depends on the hotel
    // type.
    uriBuilder.appendQueryParameter("sort_by", "distanceonly");
    uriBuilder.appendQueryParameter("order_by", "desc");
    uriBuilder.appendQueryParameter("currency", currency);
    uriBuilder.appendQueryParameter("locale", locale);
    appendCountry(uriBuilder, country, "getNearByRecommendedHotel 695");

    uriBuilder.appendQueryParameter("state", state);
    uriBuilder.appendQueryParameter("location", state);
    uriBuilder.appendQueryParameter("check_in_date", checkInDate);
    uriBuilder.appendQueryParameter("check_out_date", checkOutDate);
    uriBuilder.appendQueryParameter("rooms", rooms);
    uriBuilder.appendQueryParameter("guest_count", guestCount);
    if (!TextUtils.isEmpty("")) {
      uriBuilder.appendQueryParameter("repeated_ids", "");
    }
    uriBuilder.appendQueryParameter("search_category", "city");
    uriBuilder.appendQueryParameter("app_type", "android");
    uriBuilder.appendQueryParameter("app_version", "2.1.1");
    uriBuilder.appendQueryParameter("version_code", String.valueOf(630));

    if (!TextUtils.isEmpty("")) {
      uriBuilder.appendQueryParameter("promo_code", "");
      uriBuilder.appendQueryParameter("promo_available", String.valueOf(true));
      uriBuilder.appendQueryParameter("promo_code_hotel_list", String.valueOf(true));
    }


    // Same A/B-testing and club-domain rules as in getRecommendedHotels.
    ABTestingResponse ABTestingResponse = AppPreferences.getInstance(context).getAbTestingData();
    if (AppPreferences.getInstance(context).isAbTestingBool() && ABTestingResponse != null && ABTestingResponse.getUser() != null && ABTestingResponse.getUser().getGroup() != null) {
      uriBuilder.appendQueryParameter("user_group", ABTestingResponse.getUser().getGroup());

      if (ABTestingResponse.getUser().getUserSegment() != null)
        uriBuilder.appendQueryParameter("user_segment", ABTestingResponse.getUser().getUserSegment());
    }

    if (AppPreferences.getInstance(context).getAbTestingData() != null && AppPreferences.getInstance(context).isAbTestingBool())
      uriBuilder.appendQueryParameter("group", AppPreferences.getInstance(context).getAbTestingData().getGroup());

    if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getUserClubDomain())) {
      uriBuilder.appendQueryParameter("user_club_domain", AppPreferences.getInstance(context).getUserClubDomain());
    }
    String url = uriBuilder.build().toString();
    // The request id differs from getRecommendedHotels, while the response type is the same
    // HotelListModel.
    fetchKeyAndSend(new ApiRequest3(117, 0, url),
        HotelListModel.class);
  }
}
