/*
 * Shows a horizontal strip of popular areas read from a local SQLite table: a "near me" tile
 * first, then one tile per stored area with its image and name. loadPopularLocations runs the
 * query as a background task and passes the list to a callback. The callback refills
 * popularLocations and compares the first slug and the list size with the values saved in
 * preferences, redrawing the strip only when they differ. reloadIfNeeded applies the same check to
 * the cached list before loading, and the lifecycle methods call it while topLocationsLoaded is
 * false. EventBus registration follows onResume and onPause, and onStop cancels the latest load.
 */
package com.belmelio.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.util.RoundRectCornerImageView
import java.util.concurrent.FutureTask
import org.greenrobot.eventbus.ThreadMode
import unnamed.AsyncTaskBase2
import unnamed.ApiResponse
import unnamed.AreaUpdatedEvent
import unnamed.ClickDispatcher13
import unnamed.AppPreferences
import unnamed.CommonController
import unnamed.CoroutineLauncher
import unnamed.ErrorLogger2
import org.greenrobot.eventbus.Subscribe
import unnamed.GlideImageLoader
import unnamed.LiveDataObserver
import unnamed.HandlerCallback
import unnamed.Logger3
import unnamed.LocationItemClickListener as PopularAreaClickListener
import unnamed.StringUtils2
import unnamed.TaskExecutor
import unnamed.UiState2
import unnamed.AppUtil
import androidx.lifecycle.ViewModelProvider
import unnamed.WeakContextHandler

import org.greenrobot.eventbus.EventBus
class PopularAreaFragment : Hilt_PopularAreaFragment() {
    lateinit var popularLayout: LinearLayout
    var searchSharedVm: SearchSharedVm? = null
    /**
     * Created in onViewCreated; the load callback dereferences it with !!, so a load is expected
     * to finish only after the view has been created.
     */
    var popularLocations: ArrayList<HotelAreaItem>? = null
    lateinit var topLocationLayout: LinearLayout
    lateinit var locationsScroll: HorizontalScrollView
    lateinit var timeStampVm: TimeStampVm
    /**
     * Set true after a rebuild or after a reload check has run, and set false when the callback
     * hides the strip, so the next onResume, onSuccess or onViewCreated checks again.
     */
    var topLocationsLoaded = false

    /** The fragment's preferences (LocationItemClickListener reads them under this name, as HomeFragment's). */
    val appPreferences: AppPreferences get() = preferences
    /**
     * Limits the remote area refetch to one attempt per fragment instance; nothing in this class
     * resets it.
     */
    var fetchRetried = false

    /**
     * Holds only the most recent load's handle, because each call overwrites it; onStop can cancel
     * no earlier load.
     */
    var loadTask: FutureTask<*>? = null
    @Synchronized
    fun loadPopularLocations() {
        Logger3.log("Jordan_API_FETCH_AREA", "PopularAreaFragment loadPopularLocations")
        // The callback captures this local by reference, so it sees the handle that is assigned
        // after TaskExecutor.execute returns.
        var ownTask: FutureTask<*>? = null

        val callback = object : HandlerCallback() {
            override fun onResult(locations: Any?) {
                // The cast holds because doInBackground below returns an ArrayList of
                // PopularCityModel.
                val locationsList = locations as List<HotelAreaItem>

                // The view is read once per result; if it is gone, the list is still refreshed
                // before the return below.
                val v = view

                // By the time the callback runs the load has produced its result, so this cancel
                // only drops this load's own handle state; onStop cancels through the shared field.
                ownTask?.cancel(true)

                popularLocations!!.clear()
                popularLocations!!.addAll(locationsList)

                if (v == null) return

                // The strip is hidden when the list is empty or the current domain differs from
                // the stored previous one, which defaults to "indonesia" when none is stored; e.g.
                // current "malaysia" against nothing stored hides the strip, saves "malaysia" and
                // requests a refetch.
                if (locationsList == null || locationsList.isEmpty() || !preferences.getDomainName().equals(
                        preferences.prefs.getString("pref_previous_domain_name", "indonesia"), ignoreCase = true)) {
                    v.visibility = View.GONE
                    preferences.setPreviousDomainName(preferences.getDomainName())
                    topLocationsLoaded = false
                    preferences.prefs.edit().putBoolean("pref_areas_timestamp_status", true).apply()
                    if (!fetchRetried) {
                        fetchRetried = true
                        try {
                            val areaParams = timeStampVm.buildAreaParams()
                            // The request is dispatched only for non-empty params, but the
                            // observer on provinceListLiveData is registered either way, with this
                            // fragment as lifecycle owner.
                            if (areaParams.isNotEmpty()) timeStampVm.dispatchIntent(UiState2.Idle, areaParams, false)
                            timeStampVm.provinceListLiveData.observe(this@PopularAreaFragment, LiveDataObserver(this@PopularAreaFragment, 5))
                        } catch (e: Exception) {
                            // A failure during the refetch is logged only when crashlytics is
                            // enabled; otherwise it is dropped.
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(this@PopularAreaFragment), e.message, e)
                            }
                        }
                    } else if (!fetchRetried) {
                            fetchRetried = true
                            val coroutineLauncher = CommonController(this@PopularAreaFragment)
                            coroutineLauncher.fetchAreas(false)
                    }
                    return
                }

                v.visibility = View.VISIBLE
                Logger3.log("Jordan_API_FETCH_AREA", "PopularAreaFragment showPopularLocations-start")

                if (locationsList.isEmpty()) {
                    popularLayout.visibility = View.GONE
                    return
                }

                if (popularLayout.visibility != View.VISIBLE)
                    popularLayout.visibility = View.VISIBLE

                // The first slug plus the list size fingerprint the strip: with "bali" and 8
                // saved, a list starting with "Bali" of size 8 keeps the existing tiles, since
                // case is ignored, while a size of 9 rebuilds them.
                val currentTopAreaSlug = locationsList[0].hotelAreaSlug
                val previousTopAreaSlug = preferences.getLastAreaSlug()

                val lastAreaCount = preferences.getLastAreaCount()
                // Saved before the early return so the domain check above passes on the next
                // result.
                preferences.setPreviousDomainName(preferences.getDomainName())

                if (previousTopAreaSlug.equals(currentTopAreaSlug, ignoreCase = true) && lastAreaCount == locationsList.size
                    && topLocationLayout.childCount > 0) {
                    return
                }

                preferences.setLastAreaCount(locationsList.size)
                preferences.setLastAreaSlug(currentTopAreaSlug)
                topLocationsLoaded = true

                // Old tiles are cleared first; without this a rebuild would append duplicates.
                topLocationLayout.removeAllViews()

                // The fixed first tile uses the same layout, with a centred location icon on a
                // circular background and its label taken from dbHelper under "hm_near_me".
                val detectViewForLocation = View.inflate(context,
                    R.layout.layout_top_location, null)!!
                val imageViewNew: ImageView = detectViewForLocation.findViewById(R.id.img_location)
                val textViewNew: TextView = detectViewForLocation.findViewById(R.id.txt_location_name)

                imageViewNew.scaleType = ImageView.ScaleType.CENTER
                imageViewNew.setBackgroundResource(R.drawable.circle_image_back)
                imageViewNew.setImageResource(R.drawable.ic_location_white)

                dbHelper.setTextLabel(textViewNew, "hm_near_me")

                topLocationLayout.addView(detectViewForLocation)

                detectViewForLocation.setOnClickListener(ClickDispatcher13(this@PopularAreaFragment, 0))

                // The index i passed to each click listener is the item's position in
                // locationsList, which is one less than its child position in topLocationLayout
                // because of the near-me tile.
                for (i in locationsList.indices) {
                    val item = locationsList[i]
                    val layout = View.inflate(context, R.layout.layout_top_location, null)
                    val imageView: RoundRectCornerImageView = layout.findViewById(R.id.img_location)
                    val textView: TextView = layout.findViewById(R.id.txt_location_name)
                    // An item that is not a PopularCityModel still gets a tile, with the layout's
                    // default content and no click listener.
                    if (item is PopularCityModel) {
                        val cityModel = item
                        var cityName = cityModel.cityName
                        var areaSlug = cityModel.hotelAreaSlug
                        // The slug stands in for the name when cityName is null or empty; either
                        // text goes through trimAfterComma only when it contains a comma, and the
                        // line limit is chosen from the result.
                        if (cityName.isNullOrEmpty()) {
                            if (areaSlug.contains(","))
                                areaSlug = CoroutineLauncher.trimAfterComma(areaSlug)

                            limitLinesByWordCount(textView, areaSlug)
                            textView.text = areaSlug
                        }
                        else{
                            if (cityName.contains(","))
                                cityName = CoroutineLauncher.trimAfterComma(cityName)

                            limitLinesByWordCount(textView, cityName)
                            textView.text = cityName
                        }

                        GlideImageLoader.loadCroppedImage(activity, cityModel.imageUrl,
                            imageView, false)
                        layout.setOnClickListener(PopularAreaClickListener(this@PopularAreaFragment, item, i, cityModel))
                    }

                    topLocationLayout.addView(layout)
                }

                // The strip is scrolled back to its start after each rebuild.
                locationsScroll.scrollTo(0, 0)
                Logger3.log("API_FETCH_AREA", "PopularAreaFragment showPopularLocations-end")
            }

        }
        val handler = WeakContextHandler<Any>(activity, callback)
        val popularAreaAsyncTask = object : AsyncTaskBase2<Any>(handler) {
            override fun doInBackground(): Any {
                // Reads rows where cn_is_popular equals "0", newest cn_timestamp first, inside a
                // transaction; no rows gives an empty list, which the callback treats as a reason
                // to hide the strip.
                val db: SQLiteDatabase = dbHelper.database
                val list = ArrayList<PopularCityModel>()
                var cursor: Cursor? = null
                try {
                    db.beginTransaction()
                    Logger3.log("PopularAreaDbHelper", "Fetching all popular areas from db...")
                    cursor = db.query("table_popular_area", null, "cn_is_popular=?", arrayOf("0"), null,
                        null, "cn_timestamp DESC")
                    if (cursor != null && cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            list.add(PopularCityModel(cursor))
                        }
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    // The cursor may already be closed after a full read, so it is closed here
                    // only when still open.
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                    db.endTransaction()
                }
                return list
            }
        }
        ownTask = TaskExecutor.execute(popularAreaAsyncTask)
        loadTask = ownTask
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity: Activity?
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            activity = getActivity()
            activity?.setResult(Activity.RESULT_OK, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_popular_area, viewGroup, false)

        popularLayout = inflate.findViewById(R.id.ll_popular_location)
        topLocationLayout = inflate.findViewById(R.id.ll_top_location)
        locationsScroll = inflate.findViewById(R.id.horizontal_scroll_view_popular_areas)

        return inflate
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(AreaUpdatedEvent: AreaUpdatedEvent?) {
        // Removes the sticky area update event, so it is not delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(unnamed.AreaUpdatedEvent::class.java)
        // Resetting the saved slug to "" and the count to 0 makes the callback's comparison fail,
        // so the strip is redrawn, unless the new first slug is itself empty.
        preferences.setLastAreaSlug("")
        preferences.setLastAreaCount(0)
        loadPopularLocations()
    }

    /**
     * handleError runs first, then the same one-time reload check as onResume.
     */
    override fun onSuccess(av: ApiResponse) {
        handleError()
        if (!topLocationsLoaded) {
            reloadIfNeeded()
            topLocationsLoaded = true
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, no events are received; a sticky AreaUpdatedEvent posted meanwhile is
        // delivered when onResume registers again.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        if (!topLocationsLoaded) {
            reloadIfNeeded()
            topLocationsLoaded = true
        }
    }

    /**
     * Loading state changes are ignored here.
     */
    override fun onLoadingStateChanged(status: Boolean) {

    }

    override fun onStop() {
        super.onStop()

        if (loadTask != null)
            loadTask!!.cancel(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh list per view creation; a reload only follows if topLocationsLoaded is still
        // false.
        popularLocations = ArrayList()
        searchSharedVm = ViewModelProvider(this)[SearchSharedVm::class.java]
        timeStampVm = ViewModelProvider(this)[TimeStampVm::class.java]

        // Both view models are scoped to this fragment through ViewModelProvider(this), so this
        // flag is reset only within that scope.
        searchSharedVm?.longStayModeLiveData?.value = false

        if (!topLocationsLoaded) {
            reloadIfNeeded()
            topLocationsLoaded = true
        }
    }

    fun reloadIfNeeded() {
        // A null or empty cache always loads; otherwise it loads when the first slug or the size
        // differs from preferences, or the strip has no tiles. As a side effect, the current
        // domain is saved as the previous one.
        var reloadNeeded = popularLocations == null || popularLocations!!.isEmpty()
        if (!reloadNeeded) {
            val currentTopAreaSlug = popularLocations!![0].hotelAreaSlug
            val previousTopAreaSlug = preferences.getLastAreaSlug()
            val lastAreaCount = preferences.getLastAreaCount()
            preferences.setPreviousDomainName(preferences.getDomainName())
            reloadNeeded = !previousTopAreaSlug.equals(currentTopAreaSlug, ignoreCase = true) || lastAreaCount != popularLocations!!.size
                    || topLocationLayout.childCount <= 0
        }

        if (reloadNeeded) loadPopularLocations()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Allows a second line only for names made of more than one word
        @JvmStatic
        fun limitLinesByWordCount(textView: TextView, centralLocationName: String) {
            // Splits on single spaces with at most 6 parts: "Kuta" gives 1 part and one line,
            // while "South Jakarta" gives 2 parts and two lines.
            if (centralLocationName.split(*arrayOf(" "), ignoreCase = false, limit = 6).size > 1)
                textView.maxLines = 2
            else
                textView.maxLines = 1
        }
    }
}
