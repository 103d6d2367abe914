/*
 * Shows the loyalty plans in a list and makes one action button either a login prompt or a
 * booking-search launcher, depending on login state. Each view creation calls fetchLoyaltyPlans,
 * which sends an encrypted request with id 140; onSuccess decrypts the reply with the same stored
 * key, parses it with Gson and replaces the rows. onActivityResult reloads after a successful
 * login (112) and, after a search (110), opens a hotel detail page or the hotel list according to
 * the booking session.
 */
package com.belmelio.app.ui.activity.loyaltycard;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.LoyaltyDataModel;
import com.belmelio.app.model.PropertyModel;
import com.belmelio.app.ui.fragment.BaseFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ApiRequest3;
import unnamed.CommonController;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.AnalyticsUtils3;
import unnamed.BookingSessionHolder;
import unnamed.ErrorLogger2;
import unnamed.LoyaltyAdapter;

public class LoyaltyProgramFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public LoyaltyAdapter loyaltyAdapter;
    /**
     * Rows shown by loyaltyAdapter; onSuccess clears and refills this same list in place and then
     * notifies the adapter, so the list object is never replaced.
     */
    public final ArrayList<LoyaltyDataModel.LoyaltyDataRow> loyaltyRows = new ArrayList<>();
    public Intent searchIntent;
    public boolean comingFromLongStay = false;
    public String source;
    public TextView actionButtonText;

    /**
     * Request code for the search screen, checked in onActivityResult; login results use 112
     * instead.
     */
    private static final int REQUEST_CODE_SEARCH = 110;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loyalty_program, container, false);
        findViews(rootView);
        rootView.findViewById(R.id.action_btn).setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean gives false when the flag is absent, and source is null when it was not
            // passed.
            comingFromLongStay = arguments.getBoolean("is_coming_from_longstay");
            source = arguments.getString("source");
            // The bundle is kept after reading, so a later onCreateView on this fragment reads
            // the same values.
        }

        loyaltyAdapter = new LoyaltyAdapter(getActivity(), loyaltyRows, source);

        if (preferences.isLoggedIn()) {
            dbHelper.setTextLabel(actionButtonText, "start_booking_now");
            // The tag records the button mode, 1 for logged in and 0 for not; onClick checks the
            // login state again rather than reading the tag.
            actionButtonText.setTag(1);
        } else {
            dbHelper.setTextLabel(actionButtonText, "login_to_enroll");
            actionButtonText.setTag(0);
        }
        return rootView;
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recycleview);
        actionButtonText = view.findViewById(R.id.action_btn_txt);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loyaltyAdapter);
        // Runs on every view creation; each response replaces the rows in loyaltyRows.
        fetchLoyaltyPlans();
    }

    public final void fetchLoyaltyPlans() {
        setLoading(false);
        CommonController requestHelper = new CommonController(this);
        Context context = requestHelper.context;
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        Uri.Builder builder = Uri.parse("https://api.hotel-app.example/api/v16/club_loyalty_plans").buildUpon();
        // The request parameters travel encrypted with the stored key as a single "data" value
        try {
            JSONObject params = new JSONObject();
            // The JSON holds locale and domain from preferences plus a fixed app type and version;
            // encryptAndEncode uses the key from getTmpData, the same key onSuccess decrypts with.
            params.put("locale", appPreferences.getLocale());
            params.put("app_type", "android");
            params.put("app_version", "2.1.1");
            params.put("domain_name", appPreferences.getDomainName());
            builder.appendQueryParameter("data",
                    AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(context).getTmpData()));
        } catch (Exception e) {
            // the request is then sent without the "data" parameter
        }
        // 140 is the request id that onSuccess matches to recognise this response.
        ApiRequest3 request = new ApiRequest3(140, 0, builder.build().toString());
        request.priority = Request.Priority.HIGH;
        requestHelper.fetchKeyAndSend(request, DataModelResponse.class);
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
        handleError();
        handleError();

        // Responses with other request ids are ignored, as are a null body or a null data field,
        // so the current rows stay as they are.
        if (apiResponse.requestId == 140) {
            DataModelResponse responseModel = (DataModelResponse) apiResponse.data;
            if (responseModel != null) {
                if (responseModel.data != null) {
                    String result;
                    try {
                        // data is an encrypted string; decrypting it with the stored key yields
                        // the JSON text that Gson maps onto LoyaltyDataModel.
                        result = AppUtil.decryptAndDecode(responseModel.data, preferences.getTmpData());

                        LoyaltyDataModel dataModel = ((new Gson()).fromJson(result, LoyaltyDataModel.class));

                        if (dataModel != null) {
                            // Clearing before adding makes each response replace the rows rather
                            // than append, so repeated fetches show no duplicates.
                            loyaltyRows.clear();
                            loyaltyRows.addAll(dataModel.getDataRow());
                            loyaltyAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A failure in decryption or parsing keeps the previous rows; the
                        // exception is logged only when preferences exist and Crashlytics logging
                        // is enabled.
                        AppPreferences appPreferences = preferences;
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logException(e, AppUtil.classTag(this));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the action button is handled, and what it does follows the login state at click
        // time.
        switch (view.getId()) {
            case R.id.action_btn:
                if (preferences.isLoggedIn()) {
                    AnalyticsUtils3.trackCleverTapEvent("loyaltypage_startbook_clicked", new HashMap<>());
                    Intent intent = new Intent(getActivity(), SearchCityActivity.class);
                    // The search screen learns whether the flow started from long stay or from the
                    // home search widget; exactly one of the two flags is set.
                    if (comingFromLongStay) {
                        intent.putExtra("from_long_stay", true);
                    } else {
                        intent.putExtra("extra_from_home_search_widget", true);
                    }
                    if (getActivity() != null) {
                        startActivityForResult(intent, REQUEST_CODE_SEARCH);
                    }
                } else {
                    AnalyticsUtils3.trackCleverTapEvent("loyaltypage_login_clicked", new HashMap<>());
                    // onActivityResult treats a successful result with code 112 as the return from
                    // login, reloading the plans and switching the button label.
                    String prompt = dbHelper.getLabel("sh_sign_in_see_booking");
                    AppUtils.openLoginForResultWithMessage("clubLoyalty", getActivity(), prompt, false, true, preferences);
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful login the plans are fetched again; the label and tag change only if
        // the user is now logged in.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                fetchLoyaltyPlans();
                if (preferences.isLoggedIn()) {
                    dbHelper.setTextLabel(actionButtonText, "start_booking_now");
                    actionButtonText.setTag(1);
                }
            }
        } else if (requestCode == REQUEST_CODE_SEARCH) {
            // Search results are used only when successful and carrying an intent; the booking
            // session filled by the search decides where to go next.
            if (resultCode == Activity.RESULT_OK && data != null) {
                searchIntent = data;

                BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
                // Search type 2 leads straight to a hotel detail page: the area slug is looked up
                // as a stored property, and if one is found its name, slug, image and rating are
                // used.
                if (session.mSearchType == 2) {
                    BookingSessionModel searchModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                    String areaName = searchModel.mAreaName;
                    String areaSlug = searchModel.mAreaSlug;
                    PropertyModel propertyModel = dbHelper.getProperty(searchModel.mAreaSlug);
                    if (propertyModel != null) {
                        openHotelDetail(propertyModel.mName, propertyModel.mSlug, propertyModel.mImage, propertyModel.mRating, propertyModel.mRatingText);
                    } else {
                        // With no stored property, the session's area name and slug are passed
                        // with empty image and rating values.
                        openHotelDetail(areaName, areaSlug, "", "", "");
                    }
                } else {
                    // Any other search type opens the detail page or the hotel list, then sets the
                    // recommended expiry to now plus two days even if the fragment is detached;
                    // type 2 leaves the expiry unchanged.
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The detail flag counts only when the result intent carries the extra;
                        // when it is absent the hotel list opens.
                        boolean openDetailPage = searchIntent != null && searchIntent.hasExtra("extra_open_hotel_detail_4_search") ? searchIntent.getBooleanExtra("extra_open_hotel_detail_4_search", false) : false;
                        if (openDetailPage) {
                            searchIntent.setClass(activity, HdActivity.class);
                            searchIntent.putExtra("extra_from_list_page", false);
                            searchIntent.putExtra("extra_hotel_source_type", "search");
                            ContextCompat.startActivity(activity, searchIntent, null);
                            activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
                        } else {
                            // Both session type fields are reset to empty before
                            // openHotelListWithBrand is called with two empty strings.
                            BookingSessionHolder.getInstance().getBookingSessionModel().locationSelectedType = "";
                            BookingSessionHolder.getInstance().getBookingSessionModel().searchViewType = "";
                            BelmeLioApp app = (BelmeLioApp) activity.getApplication();
                            app.openHotelListWithBrand(activity, preferences.isNewSearchEnabled(), "", "");
                        }
                    }
                    // expiry in epoch seconds, two days (172800 s) from now
                    preferences.setRecommendedExpiryTime(
                            (System.currentTimeMillis() / 1000L) + 172800L
                    );
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached, since both the application object and the
     * launching context come from its activity.
     */
    public final void openHotelDetail(String areaName, String areaSlug, String hotelImageUrl, String rating, String ratingText) {
        if (getActivity() != null) {
            BelmeLioApp app = (BelmeLioApp) getActivity().getApplication();
            app.openHotelDetail(getActivity(), areaName, areaSlug, hotelImageUrl, rating, ratingText, false);
        }
    }
}
