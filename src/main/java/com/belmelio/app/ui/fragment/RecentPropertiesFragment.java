/*
 * Shows a horizontally scrolling grid of property cards whose title, data source and click
 * analytics depend on a list-type code taken from the fragment's tag. For type "0" it reloads
 * saved recent properties from the local SQLite table on every resume through a background task,
 * and cancels that task on pause. Other types get hotel lists pushed in through showRecentHotels
 * or showSearchHotels, and the latter also saves them through dbHelper. Each path fills the shared
 * recentProperties list, and the root view stays hidden until a non-empty list arrives. A tap
 * opens either a quick-booking summary or, after analytics are sent, a detail screen chosen by
 * property type.
 */
package com.belmelio.app.ui.fragment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belmelio.app.R;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.model.HotelPriceModel;
import com.belmelio.app.model.RecentPropertyModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityTransitionOptions;
import unnamed.ResultCallback;
import unnamed.AppPreferences;
import unnamed.Logger3;
import unnamed.BookingSessionHolder;
import unnamed.ClickDispatcher6;
import unnamed.DbHelper;
import unnamed.WeakContextHandler;
import unnamed.HandlerCallback;
import unnamed.PropertyAdapter;
import unnamed.TaskExecutor;
import unnamed.ErrorLogger2;
import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.AsyncTaskBase2;
import unnamed.OnItemClickListener;
import unnamed.DateUtils;

/**
 * Implements OnItemClickListener because the adapter is built with this fragment as its listener,
 * so card taps and quick-book taps both come back to onItemClick.
 */
public class RecentPropertiesFragment extends BaseFragment implements OnItemClickListener {
    public static final int DEFAULT_TYPE = 0;

    public RecyclerView recentRecyclerView;
    public PropertyAdapter adapter;
    public TextView titleView;
    public TextView seeAllView;
    /**
     * Raw list holding RecentPropertyModel items; onItemClick casts each element back to that
     * type. The adapter gets this same instance in onCreate, and every loader clears and refills
     * it rather than replacing it.
     */
    public ArrayList recentProperties;
    /**
     * Only assigned for list type "0" in onResume, and only cancelled for that type in onPause.
     */
    public FutureTask loadTask;
    /**
     * String code that picks the title, span rules, data source and analytics branch; stays "0"
     * when the fragment has no tag.
     */
    public String listType = "0";

    /**
     * Forwarded as an extra to both the booking summary and the hotel detail screen; nothing in
     * this class assigns it, so it stays empty unless a caller sets the public field.
     */
    public String promoCode = "";
    public String promoCodeTitle = "";

    /**
     * Null until onCreateView runs, which is why updateSpanCount checks it before use.
     */
    public GridLayoutManager gridLayoutManager;


    /**
     * Maps the list type to a label key: "0" is recent, "3" to "5" are nearby, "6" is previously
     * booked, and "1", "2" or any other code fall to the recommended title.
     */
    @Override
    public final void refreshLabels(boolean header) {

        switch (listType) {
            case "0":
                dbHelper.setTextLabel(titleView, "sh_recent_properties");
                break;
            case "3":
            case "4":
            case "5":
                dbHelper.setTextLabel(titleView, "hm_near_by_prop");
                break;
            case "6":
                dbHelper.setTextLabel(titleView, "sh_previously_booked");
                break;
            default:
                dbHelper.setTextLabel(titleView, "hm_recommended_properties");
                break;
        }

    }

    /**
     * Wraps each HotelModel in a RecentPropertyModel, using a night count from
     * DateUtils.daysBetween on the session's check-out and check-in times and the session's room
     * count, then hands the rebuilt list to the adapter.
     */
    public final void showRecentHotels(List<HotelModel> list) {

        // A missing view or context, or a null or empty list, hides the whole widget instead of
        // showing an empty strip; recentProperties keeps its old contents in that case.
        if (getView() == null || getContext() == null || list == null || list.isEmpty()) {
            if (getView() != null) {
                getView().setVisibility(View.GONE);
            }
            return;
        }
        getView().setVisibility(View.VISIBLE);

        recentProperties.clear();

        for (HotelModel model : list) {
            BookingSessionModel bookSession = BookingSessionHolder.getInstance().getBookingSessionModel();
            RecentPropertyModel propertyModel = new RecentPropertyModel(getContext(), model,
                    DateUtils.daysBetween(bookSession.mCheckOutTime, bookSession.mCheckInTime),
                    bookSession.mNumOfRooms);
            recentProperties.add(propertyModel);
        }

        // The layout type is set again before the data swap so cards use the layout for this list
        // type; updateSpanCount must follow setProperties because it depends on the new list size.
        adapter.setLayoutType(listType);
        adapter.setProperties(recentProperties);
        updateSpanCount();
        adapter.notifyDataSetChanged();
    }

    /**
     * On a horizontal grid the span count is the number of rows. For example, type "5" with
     * exactly one property gets 1 row so the single card is not squeezed, and any other type or
     * size gets 2 rows. Before onCreateView this does nothing.
     */
    public final void updateSpanCount() {
        if (gridLayoutManager != null) {
            if ("5".equalsIgnoreCase(listType) && recentProperties.size() == 1) {
                gridLayoutManager.setSpanCount(1);
            } else {
                gridLayoutManager.setSpanCount(2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the adapter, which receives this list instance on the next line.
        recentProperties = new ArrayList<>();
        // The tag decides the list type; a fragment added without a tag keeps the default "0".
        if (getTag() != null)
            listType = getTag();

        // Built in onCreate rather than onCreateView, so the same adapter and its data survive a
        // view rebuild; the distance label is read once here.
        adapter = new PropertyAdapter(recentProperties, this, listType, dbHelper.getLabel("ht_distance"));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getTag() != null)
            listType = getTag();
        // The list type is read from the tag again so the view is set up for the current tag.
        View view = inflater.inflate(R.layout.fragment_recent_properties, container, false);
        titleView = view.findViewById(R.id.txt_recent_properties);
        recentRecyclerView = view.findViewById(R.id.rv_recent_properties);
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recentRecyclerView.setNestedScrollingEnabled(false);
        adapter.setLayoutType(listType);
        recentRecyclerView.setAdapter(adapter);
        seeAllView = view.findViewById(R.id.tv_see_all);

        // The "see all" link is shown only for type "5".
        if (listType.equalsIgnoreCase("5")) {
            seeAllView.setVisibility(View.VISIBLE);
        } else {
            seeAllView.setVisibility(View.GONE);
        }

        seeAllView.setOnClickListener(new ClickDispatcher6(this, 25));
        // The root starts hidden and becomes visible only when showRecentHotels, showSearchHotels
        // or the onResume result delivers a non-empty list.
        view.setVisibility(View.GONE);

        // A two-row horizontal grid replaces the linear manager set above, so cards flow sideways
        // in columns of two.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        // The default lookup gives every item exactly one span.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        // Called with whatever recentProperties already holds, so a rebuilt view gets the right
        // row count for data kept from before.
        updateSpanCount();
        recentRecyclerView.setLayoutManager(gridLayoutManager);

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only type "0" starts a load, so only that type has a task to cancel; passing true lets a
        // query that is still running be interrupted.
        if (listType.equals("0")) {
            Future future = loadTask;
            if (future != null)
                future.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads on every resume so properties saved while the user was elsewhere appear when
        // they return.
        if (listType.equals("0")) {
            HandlerCallback resultCallback = new HandlerCallback() {
                @Override
                public void onResult(Object data) {
                    // The callback's data is expected to be the list returned by doInBackground
                    // below, hence the unchecked cast.
                    List<RecentPropertyModel> list = (List<RecentPropertyModel>) data;

                    final View view = getView();
                    // On a non-empty result the shared list is refilled in place and the adapter
                    // is notified; setProperties is not called on this path. An empty or null
                    // result hides the widget and leaves the list untouched.
                    if (list != null && !list.isEmpty()) {
                        recentProperties.clear();
                        recentProperties.addAll(list);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (view != null && view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            };
            // Results reach resultCallback through this handler, which is built with the current
            // activity.
            WeakContextHandler<List<RecentPropertyModel>> resultHandler =
                    new WeakContextHandler<>(getActivity(), resultCallback);

            // The Future is kept so onPause can cancel the load.
            loadTask = TaskExecutor.submit(new AsyncTaskBase2<List<RecentPropertyModel>>(resultHandler) {
                @Override
                public List<RecentPropertyModel> doInBackground() {
                    // Login state picks the query: a logged-in user gets every row, anyone else
                    // only rows with cn_property_type 1. Both orders rows newest first by
                    // cn_saved_time.
                    boolean loggedIn = preferences.isLoggedIn();
                    Cursor cursor = null;
                    ArrayList<RecentPropertyModel> properties;
                    if (loggedIn) {
                        // Logged-in users see all recent properties
                        DbHelper helper = dbHelper;
                        SQLiteDatabase database = helper.database;
                        properties = new ArrayList<>();
                        try {
                            // The read runs inside a transaction; setTransactionSuccessful is
                            // reached only if no exception is thrown, and endTransaction always
                            // runs in finally.
                            database.beginTransaction();
                            Logger3.log("DbHelper", "Fetching recent properties from db...");
                            cursor = helper.database.query("table_recent_property", null, null, null, null, null,
                                    "cn_saved_time DESC");
                            // Zero rows gives an empty list, which the callback turns into a
                            // hidden widget.
                            if (cursor != null && cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        properties.add(new RecentPropertyModel(cursor));
                                    } while (cursor.moveToNext());
                                }
                                // Closed once every row is read; the finally block checks
                                // isClosed, so the cursor is not closed twice and is still closed
                                // if a RecentPropertyModel constructor throws mid-loop.
                                cursor.close();
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                            database.endTransaction();
                        }
                    } else {
                        // Otherwise only properties of type 1 are shown
                        DbHelper helper = dbHelper;
                        SQLiteDatabase database = helper.database;
                        properties = new ArrayList<>();
                        try {
                            database.beginTransaction();
                            Logger3.log("DbHelper", "Fetching recent properties from db...");
                            // Binds "1" to the placeholder, keeping only type 1 properties, which
                            // onItemClick opens in HdActivity.
                            String[] selectionArgs = {String.valueOf(1)};
                            cursor = helper.database.query("table_recent_property", null, "cn_property_type=?",
                                    selectionArgs, null, null, "cn_saved_time DESC");
                            if (cursor != null && cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        properties.add(new RecentPropertyModel(cursor));
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                            database.endTransaction();
                        }
                    }
                    return properties;
                }
            });

        }
    }


    /**
     * After the bounds and null guards, a tap on the quick-book button goes straight to the
     * booking summary; any other tap sends analytics first and then opens a detail screen.
     */
    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
        if (recentProperties == null || recentProperties.size() == 0)
            return;

        // Check for boundary condition
        if (position < 0 || position >= recentProperties.size()) {
            return;
        }

        RecentPropertyModel recentPropertyModel = (RecentPropertyModel) recentProperties.get(position);
        // The whole model is logged as JSON before the null check; Gson writes a null model as
        // "null".
        Logger3.log("recent", new Gson().toJson(recentPropertyModel));

        if (recentPropertyModel == null)
            return;

        // The tapped view's id tells the quick-book button apart from a tap on the card itself.
        if (view.getId() == R.id.btn_quick_book) {

            Intent bookingSummary = new Intent(getActivity(), BookingSummaryActivity.class);

            bookingSummary.putExtra("extra_is_quick_pay", true);
            bookingSummary.putExtra("new_user", false);
            bookingSummary.putExtra("extra-ca-token", recentPropertyModel.mCAToken);
            bookingSummary.putExtra("extra_hotel_source_type", "quick_book_on_recommended");
            bookingSummary.putExtra("extra_image_url", recentPropertyModel.mHotelImage);
            bookingSummary.putExtra("extra_hotel_name", recentPropertyModel.mHotelName);
            bookingSummary.putExtra("extra_hotel_slug", recentPropertyModel.mHotelSlug);
            bookingSummary.putExtra("extra_hotel_rating", recentPropertyModel.mRating);
            bookingSummary.putExtra("extra_hotel_rating_text", recentPropertyModel.mRatingText);
            bookingSummary.putExtra("extra_recent_property_price", recentPropertyModel.mHotelPrice.toString());
            bookingSummary.putExtra("site_id", recentPropertyModel.mId);
            bookingSummary.putExtra("extra_is_quick_book_from_home", true);
            bookingSummary.putExtra("extra_room_name", recentPropertyModel.roomName);
            bookingSummary.putExtra("extra_room_code", recentPropertyModel.roomCode);
            bookingSummary.putExtra("deal_promo_code", promoCode);
            bookingSummary.putExtra("deal_promo_code_title", promoCodeTitle);
            startActivity(bookingSummary);

        } else {

            View sharedImageView = view.findViewById(R.id.img_hotel);
            final Activity activity = getActivity();

            // With no activity, or one that is finishing, neither analytics nor navigation runs.
            if (activity != null && !activity.isFinishing()) {
                BookingSessionModel sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                // Rank is one-based: position 0 is reported as rank 1, and the same value goes
                // into the detail intent.
                int rank = position + 1;
                String source_value = "recentview";

                // Analytics
                AppPreferences appPreferences = preferences;
                if (!TextUtils.isEmpty(listType)) {
                    try {
                        String event = null;
                        String category = null;
                        String screenname = null;

                        // Session dates are parsed as dd-MM-yyyy. A date in another format throws
                        // ParseException, which the catch below absorbs, so no analytics are sent
                        // but navigation still goes ahead.
                        DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date inDate = simpleDateFormat.parse(sessionModel.getCheckInDate());
                        Date currentDate = Calendar.getInstance().getTime();
                        long diff = (inDate != null) ? inDate.getTime() - currentDate.getTime() : 0;
                        long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                        Date outDate = simpleDateFormat.parse(sessionModel.getCheckOutDate());

                        HashMap<String, Object> eventHashMap = new HashMap<String, Object>();
                        eventHashMap.put("hotel name", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelName));
                        eventHashMap.put("rank", rank);
                        eventHashMap.put("Check in date", AnalyticsUtils3.valueOrNullString(sessionModel.getCheckInDate()));
                        eventHashMap.put("Check out date", AnalyticsUtils3.valueOrNullString(sessionModel.getCheckOutDate()));
                        // A missing rating or a rating of "0" is reported as the string "null".
                        eventHashMap.put("Rating", !TextUtils.isEmpty(recentPropertyModel.mRating) && !recentPropertyModel.mRating.equals("0") ? recentPropertyModel.mRating : "null");
                        eventHashMap.put("Reviews", recentPropertyModel.mGuestReviewCount);
                        // Every non-digit character is stripped, so "$1,299.00" is sent as
                        // "129900". A null price throws here and the catch skips all analytics.
                        eventHashMap.put("Hotel Price", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelOldPrice.replaceAll("[^0-9]", "")));
                        eventHashMap.put("Engagement_Type", "Shopper");
                        eventHashMap.put("Total Price", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelPrice.replaceAll("[^0-9]", "")));
                        eventHashMap.put("Search ID", AnalyticsUtils3.valueOrNullString(appPreferences.getSearchId()));
                        eventHashMap.put("hotel code", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelCode));

                        // Each list type sets its own source value for the detail intent, its
                        // event name and its GA screen and category. Only "0", "1" and "5" also
                        // send a shopper event. Type "4" and the default branch leave the event
                        // empty, and type "6" falls to the default branch while keeping source
                        // "recentview".
                        switch (listType) {
                            case "0":
                                source_value = "recentview";
                                event = "homepage_recent_properties_clicked";
                                AnalyticsUtils3.trackShopperEvent("homepage_recent_properties_clicked", "Home Screen", appPreferences);
                                screenname = "Home Page Screen";
                                category = "";
                                break;
                            case "1":
                                source_value = "recommended_widget_home";
                                eventHashMap.put("Property Code", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelSlug));
                                eventHashMap.put("previous", recentPropertyModel.mRepeatedSite);
                                event = "homepage_recommended_properties_clicked";
                                AnalyticsUtils3.trackShopperEvent("homepage_recommended_properties_clicked", "Home Screen", appPreferences);
                                screenname = "Home Page Screen";
                                category = "Recommended";
                                break;
                            case "4":
                                source_value = "nearby_widget_hotel_detail_soldout";
                                event = "";
                                screenname = "Hotel Detail Screen";
                                category = "Nearby Soldout";
                                break;
                            case "2":
                                source_value = "recommended_widget_hotel_detail";
                                event = "hotelpage_recommended_clicked";
                                screenname = "Hotel Detail Screen";
                                category = "Recommended";
                                break;
                            case "3":
                                source_value = "nearby_widget_hotel_detail";
                                eventHashMap.put("Property Code", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelSlug));
                                event = "hotelpage_nearby_clicked";
                                screenname = "Hotel Detail Screen";
                                category = "Nearby";
                                break;
                            case "5":
                                source_value = "nearby_widget_home";
                                eventHashMap.put("Property Code", AnalyticsUtils3.valueOrNullString(recentPropertyModel.mHotelSlug));
                                event = "homepage_nearby_properties_clicked";
                                AnalyticsUtils3.trackShopperEvent("homepage_nearby_properties_clicked", "Home Screen", appPreferences);
                                screenname = "Home Page Screen";
                                category = "Nearby";
                                break;
                            default:
                                event = "";
                                screenname = "Home Page Screen";
                                category = "";
                                break;
                        }

                        // The map always goes to trackEventMap, while the CleverTap event is
                        // skipped when the event name is empty.
                        AnalyticsUtils3.trackEventMap(event, eventHashMap);
                        if (!TextUtils.isEmpty(event)) {
                            AnalyticsUtils3.trackCleverTapEvent(event, eventHashMap);
                        }
                        AnalyticsUtils3.sendGaCategoryAction(screenname, category);
                    } catch (Exception ex) {
                        // Failures are logged only when Crashlytics is enabled and are otherwise
                        // dropped; either way the navigation below still runs.
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                new ErrorLogger2();
                                ErrorLogger2.logError(AppUtil.classTag(this), ex.getMessage(), ex);
                            }
                        }
                    }
                }

                // Go to hotel details page
                if (recentPropertyModel.mPropertyType == 1) {
                    // Type 1 properties open HdActivity with the rank and source value found
                    // above, and the card's hotel image becomes the shared element of the scene
                    // transition.
                    Intent hotelIntent = new Intent(activity, HdActivity.class);
                    hotelIntent.putExtra("extra_image_url", recentPropertyModel.mHotelImage);
                    hotelIntent.putExtra("extra_hotel_name", recentPropertyModel.mHotelName);
                    hotelIntent.putExtra("extra_hotel_slug", recentPropertyModel.mHotelSlug);
                    hotelIntent.putExtra("extra_hotel_rating", recentPropertyModel.mRating);
                    hotelIntent.putExtra("extra_hotel_rating_text", recentPropertyModel.mRatingText);
                    hotelIntent.putExtra("extra_from_list_page", true);
                    hotelIntent.putExtra("extra_recent_property", true);
                    hotelIntent.putExtra("extra_recent_property_price", recentPropertyModel.mHotelPrice.toString());
                    hotelIntent.putExtra("extra_hotel_rank", rank);
                    hotelIntent.putExtra("extra_hotel_source_type", source_value);
                    hotelIntent.putExtra("deal_promo_code", promoCode);
                    hotelIntent.putExtra("deal_promo_code_title", promoCodeTitle);
                    Bundle options = ActivityTransitionOptions.makeSceneTransition(activity, sharedImageView).toBundle();
                    ContextCompat.startActivity(activity, hotelIntent, options);
                } else {
                    // Other property types open the long-stay page, but only when the slug is
                    // non-empty; with an empty slug the tap does nothing after analytics.
                    if (!recentPropertyModel.mHotelSlug.isEmpty()) {
                        Intent hotelIntent = new Intent(activity, LongStayDetailPageActivity.class);
                        hotelIntent.putExtra("slug", recentPropertyModel.mHotelSlug);
                        hotelIntent.putExtra("type", 0);
                        hotelIntent.putExtra("hotel_name", recentPropertyModel.mHotelName);
                        hotelIntent.putExtra("hotel_city", recentPropertyModel.mCityName);
                        hotelIntent.putExtra("rating", recentPropertyModel.mRating);
                        hotelIntent.putExtra("rating_text", recentPropertyModel.mRatingText);
                        hotelIntent.putExtra("hotel_image", recentPropertyModel.mHotelImage);
                        Bundle options = ActivityTransitionOptions.makeSceneTransition(activity, sharedImageView).toBundle();
                        ContextCompat.startActivity(activity, hotelIntent, options);
                    }
                }
            }
        }
    }


    /**
     * Works like showRecentHotels, but also passes each item's index to the model, copies each
     * price's currency into currencySymbol, and saves the result through dbHelper.
     */
    public final void showSearchHotels(List<HotelModel> list) {

        if (getView() == null || getContext() == null || list == null || list.isEmpty()) {
            if (getView() != null) {
                getView().setVisibility(View.GONE);
            }
            return;
        }
        getView().setVisibility(View.VISIBLE);

        // A zero-based index goes with each model, so the third hotel in the list gets 2.
        int i = 0;
        recentProperties.clear();
        for (HotelModel model : list) {
            BookingSessionModel bookSession = BookingSessionHolder.getInstance().getBookingSessionModel();
            HotelPriceModel modelPriceModel = model.mPriceModel;
            // This writes into the caller's HotelPriceModel; a hotel with no price model throws a
            // NullPointerException here.
            modelPriceModel.currencySymbol = modelPriceModel.mCurrency;
            RecentPropertyModel propertyModel = new RecentPropertyModel(getContext(), model,
                    DateUtils.daysBetween(bookSession.mCheckOutTime, bookSession.mCheckInTime),
                    bookSession.mNumOfRooms, i);
            recentProperties.add(propertyModel);
            i++;
        }
        adapter.setLayoutType(listType);
        adapter.setProperties(recentProperties);
        updateSpanCount();
        adapter.notifyDataSetChanged();
        // Saved only after the adapter is notified, so the cards are already on screen when the
        // save runs.
        dbHelper.saveRecentProperties(recentProperties);
    }
}
