/*
 * Takes the city list passed to onResult for the hotel area search screen and turns it into the
 * area list's contents. It looks up the row for the screen's area slug in the local hotel area
 * table and puts it at the head of the list. It then takes up to eight popular areas for that slug
 * from saved preferences and builds one adapter from both. After installing that adapter, it hides
 * the search results list if it was showing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.model.HotelCityModel;
import com.belmelio.app.model.PopularAreaData;
import com.belmelio.app.model.PopularAreaDataModelKt;
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class HotelAreaLoadCallback extends HandlerCallback {
    /**
     * Screen whose database helper, preferences, slug, flags and two lists are read or updated on
     * each result.
     */
    public final SearchHotelAreaCategoryActivity searchActivity;

    public HotelAreaLoadCallback(SearchHotelAreaCategoryActivity searchCategoryActivity) {
        super();
        this.searchActivity = searchCategoryActivity;
    }

    @Override
    public final void onResult(Object result) {
        ArrayList popularAreas;
        List cities = (List) result;
        SearchHotelAreaCategoryActivity activity = this.searchActivity;
        // A null result leaves the screen untouched and no adapter is set.
        if (cities != null) {
            HotelCityModel hotelCityModel;
            SQLiteDatabase database = activity.dbHelper.database;
            Cursor cursor = null;
            try{
                // The lookup runs in a transaction that is marked successful only if the query and
                // model construction do not throw; endTransaction in finally always ends it.
                database.beginTransaction();
                cursor=database.query("table_hotel_area",null,
                        "cn_city_name_slag=?",
                        new String[]{activity.areaSlug},null,null,null);
                // Only the first matching row is used; with no match hotelCityModel is null, and
                // that null is still inserted at the head of the list.
                if (cursor!=null&&cursor.getCount()>0) {
                    cursor.moveToFirst();
                    hotelCityModel = new HotelCityModel(cursor);
                    cursor.close();
                } else {
                    hotelCityModel = null;
                }
                database.setTransactionSuccessful();
            }finally {
                // Closes the cursor when an exception skipped the early close above.
                if (cursor!=null&&!cursor.isClosed()) {
                    cursor.close();
                }
                database.endTransaction();
            }
            // The shared booking session records the slug even when no row matched.
            BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug = activity.areaSlug;
            cities.add(0, hotelCityModel);
            ArrayList areaArrayList = new ArrayList();
            PopularAreaData popularAreaData = activity.preferences.getPopularAreaData();
            // Popular areas are used only when saved data exists, has cities and the slug is not
            // blank; otherwise the adapter gets an empty list.
            if (popularAreaData != null  && !popularAreaData.getCities().isEmpty() && !StringUtils2.isBlank(activity.areaSlug)) {
                List popularAreaByCitySlug = PopularAreaDataModelKt.getPopularAreaByCitySlug(activity.areaSlug, popularAreaData);
                if (popularAreaByCitySlug == null || popularAreaByCitySlug.isEmpty()) {
                    areaArrayList = new ArrayList();
                } else {
                    popularAreas = new ArrayList(popularAreaByCitySlug);
                    if (!popularAreas.isEmpty()) {
                        // Show at most eight popular areas
                        if (popularAreas.size() > 8) {
                            // For example, twelve matches for a slug yield the first eight, in the
                            // order the lookup returned them.
                            areaArrayList.addAll(popularAreas.subList(0, 8));
                        } else {
                            areaArrayList.addAll(popularAreas);
                        }
                    } else {
                        areaArrayList = new ArrayList();
                    }
                }
            } else {
                areaArrayList = new ArrayList();
            }
            HotelAreaAdapter2 areaAdapter = new HotelAreaAdapter2(activity, cities, areaArrayList, activity, activity,
                    activity.fromLongStay);
            activity.areaList.setAdapter(areaAdapter);
            activity.areaList.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = activity.searchList;
            // The search results list is hidden and detached only when it exists, has an adapter
            // and is visible.
            if (recyclerView != null
                    && recyclerView.getAdapter() != null) {
                if (activity.searchList.getVisibility() == View.VISIBLE) {
                    activity.searchList.setVisibility(View.GONE);
                    activity.searchList.setAdapter(null);
                }
            }
        }
    }
}
