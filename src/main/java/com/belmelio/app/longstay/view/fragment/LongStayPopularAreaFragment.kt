/*
 * Shows a row of long-stay popular-area tiles: a fixed "near me" tile followed by one tile per
 * area read from the local popular-area table. PopularAreaLoader runs the read on TaskExecutor and
 * hands the result to the callback built in loadPopularLocations, which stores it in hotelAreas
 * and rebuilds topLocationLayout. Both reloadIfNeeded and that callback compare the first area's
 * slug and the list size with values saved in preferences, and keep the existing tiles when these
 * match and tiles are already shown. popularAreasShown limits the automatic load to once per view,
 * and an AreaUpdatedEvent clears the saved values to force a rebuild. When no areas are stored,
 * the fragment hides itself and asks TimeStampVm for area data once.
 */
package com.belmelio.app.longstay.view.fragment

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.model.PopularCityModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.FutureTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiResponse
import unnamed.AppUtil
import unnamed.HandlerCallback
import unnamed.AreaUpdatedEvent
import unnamed.AsyncTaskBase2
import unnamed.CommonController
import unnamed.putBooleanPref
import unnamed.ForwardingObserver
import unnamed.FragmentStateHandler
import unnamed.GlideImageLoader
import unnamed.SelectionClickListener2
import unnamed.TaskExecutor
import unnamed.UiState
import unnamed.UiState2
import androidx.lifecycle.ViewModelProvider
import unnamed.WeakContextHandler

import unnamed.ErrorLogger2
import unnamed.Logger3
@AndroidEntryPoint
class LongStayPopularAreaFragment : Hilt_LongStayPopularAreaFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * True once an automatic load has been started for the current view. onResume, onViewCreated
     * and onSuccess only call reloadIfNeeded while it is false. onDestroyView and the empty-result
     * path set it back to false.
     */
    @JvmField var popularAreasShown: Boolean = false
    /**
     * Holds the last list delivered by the loader. onViewCreated replaces it with an empty list,
     * so the first reloadIfNeeded of each view always loads.
     */
    private var hotelAreas: ArrayList<HotelAreaItem>? = null
    lateinit var searchSharedVm: SearchSharedVm
    private var popularLocationLayout: LinearLayout? = null
    /**
     * Set the first time the loader returns no areas, so the timestamp request and the LiveData
     * observer are set up at most once per fragment instance.
     */
    private var timeStampRequested = false
    private lateinit var timeStampVm: TimeStampVm
    private var topLocationLayout: LinearLayout? = null

    /**
     * Future of the most recent loadPopularLocations call. onStop cancels it, so a load started
     * before the fragment stopped is interrupted.
     */
    private var pendingLoad: FutureTask<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful result for request code 110 is passed on to the host activity as its own
        // result, together with the returned intent. Other codes and results are ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, data) ?: Unit
        }
    }

    fun onAreasFetched(hasData: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_popular_area, container, false)


        popularLocationLayout = view.findViewById(R.id.ll_popular_location)
        topLocationLayout = view.findViewById(R.id.ll_top_location)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        // Resetting the flag lets the next view created for this fragment instance run its initial
        // load again.
        popularAreasShown = false
    }

    /**
     * This is a sticky subscriber that runs on the main thread and is registered only between
     * onResume and onPause. An event posted while the fragment is paused is kept by the bus and
     * delivered at the next register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AreaUpdatedEvent?) {
        // This removes the sticky area update event from the default bus, so the event is
        // not delivered again on the next register in onResume.
        EventBus.getDefault().removeStickyEvent(AreaUpdatedEvent::class.java)
        // Clearing the saved slug and size makes the saved-state comparison fail, so the tiles are
        // rebuilt even when the same areas come back.
        preferences.setLongStayPopularAreaSlug("")
        preferences.clearPopularAreaSize()
        loadPopularLocations()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // The flag keeps onResume from loading again after onViewCreated has already started a
        // load for the same view.
        if (!popularAreasShown) {
            reloadIfNeeded()
            popularAreasShown = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (pendingLoad != null) pendingLoad!!.cancel(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        hotelAreas = ArrayList()
        timeStampVm = ViewModelProvider(this).get(TimeStampVm::class.java)
        searchSharedVm = ViewModelProvider(this).get(SearchSharedVm::class.java)
        // Both view models are scoped to this fragment through ViewModelProvider(this). The shared
        // search state is switched to long-stay mode on every view creation.
        searchSharedVm.longStayModeLiveData.value = true

        if (!popularAreasShown) {
            reloadIfNeeded()
            popularAreasShown = true
        }
    }

    /**
     * Decides whether the tiles must be rebuilt. With no areas in memory it always loads.
     * Otherwise it skips the load only when the saved slug equals the first area's slug (ignoring
     * case), the saved size equals the list size, and topLocationLayout already has tiles.
     * Example: first slug "a", 4 areas, saved "A" and 4, tiles present: no load. With a saved size
     * of 3 instead, it loads.
     */
    private fun reloadIfNeeded() {
        val hasAreas = hotelAreas.let {
            !it.isNullOrEmpty()
        }

        var shouldReload = true

        if (hasAreas) {
            var slug = ""
            hotelAreas.let {
                it?.get(0)?.hotelAreaSlug
            }?.let {
                slug = it
            }

            val savedSlug = preferences.getLongStayPopularAreaSlug()
            val savedSize = preferences.getLongStayPopularAreaSize()
            // The new size is written after savedSize has been read, so this call compares against
            // the old value and the next call compares against this list.
            preferences.setLongStayPopularAreaSize(hotelAreas?.size ?: 0)

            if (savedSlug.equals(slug, ignoreCase = true) && (savedSize == hotelAreas.let {

                    it?.size
                } ?: 0)
            ) {
                // An empty tile row means the view was just recreated, so a load still runs even
                // when the saved values match.
                if (topLocationLayout!!.childCount > 0) {
                    shouldReload = false
                }
            }
        }

        if (shouldReload) {
            loadPopularLocations()
        }
    }

    @Synchronized
    fun loadPopularLocations() {

        Logger3.log("API_FETCH_AREA", "PopularAreaFragment loadPopularLocations")

        // ownLoad is captured by the callback so it can tell whether pendingLoad still refers to
        // this load or to a later one.
        var ownLoad: FutureTask<*>? = null
        ownLoad = TaskExecutor.submit(PopularAreaLoader(

            WeakContextHandler<List<HotelAreaItem>>(activity, object :
                HandlerCallback() {
                override fun onResult(result: Any?) {
                    val areas = result as List<HotelAreaItem>?

                    val view = getView()
                    // Only the future of this same load is cancelled; a newer load held in
                    // pendingLoad is left running.
                    if (pendingLoad != null && pendingLoad === ownLoad) pendingLoad!!.cancel(true)

                    // hotelAreas is refilled even when the view is gone, so a later reloadIfNeeded
                    // sees the fresh list.
                    hotelAreas.let {
                        it?.clear()
                    }
                    hotelAreas.let {
                        it?.addAll(areas as ArrayList<HotelAreaItem>)
                    }

                    // When the view was destroyed before the load finished, nothing is drawn.
                    if (view != null) {
                        if (!areas.isNullOrEmpty()) {
                            run {
                                view.visibility = View.VISIBLE

                                Logger3.log("API_FETCH_AREA", "PopularAreaFragment showPopularLocations-start")

                                if (areas.isEmpty()) {
                                    popularLocationLayout!!.visibility = View.GONE
                                } else {
                                    if (popularLocationLayout!!.visibility != View.VISIBLE) {
                                        popularLocationLayout!!.visibility = View.VISIBLE
                                    }

                                    // The loader orders rows newest first, so this slug is from
                                    // the most recent area. It stands for the whole list in the
                                    // saved-state check.
                                    val slug = areas[0].hotelAreaSlug

                                    var savedSlug: String? = ""
                                    // If a preference read fails, the check falls back to an empty
                                    // slug and a size of zero. The failure is logged only when
                                    // crash reporting is enabled.
                                    try {
                                        savedSlug =
                                            preferences.prefs.getString(
                                                "param_saved_longstay_popular_area_slug",
                                                ""
                                            )
                                    } catch (e: Exception) {
                                        if (preferences.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(preferences), "exception", e)
                                        }
                                    }
                                    var savedSize = 0
                                    try {
                                        savedSize = preferences.prefs.getInt(
                                            "param_saved_popular_area_size_kk", 0
                                        )
                                    } catch (e: Exception) {
                                        if (preferences.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(preferences), "exception", e)
                                        }
                                    }
                                    // This is the same test as in reloadIfNeeded. A matching slug
                                    // and count with tiles already shown returns from the callback
                                    // and leaves the row untouched. Only the slug is saved below;
                                    // reloadIfNeeded saves the size.
                                    if (savedSlug.equals(
                                            slug,
                                            ignoreCase = true
                                        ) && savedSize == areas.size
                                    ) {
                                        if (topLocationLayout!!.childCount > 0) {
                                            return
                                        }
                                    }
                                    preferences.setLongStayPopularAreaSlug(slug)
                                    popularAreasShown = true

                                    // The row is cleared before tiles are added, so repeated loads
                                    // do not append duplicates. The near-me tile is then added
                                    // first, at position 0.
                                    topLocationLayout!!.removeAllViews()
                                    /********** Show "My Location" as a top area **********/ run {
                                        val view = View.inflate(
                                            hostActivity, R.layout.layout_top_location,
                                            null
                                        )
                                        val imageView = view.findViewById<ImageView>(R.id.img_location)
                                        val textView = view.findViewById<TextView>(R.id.txt_location_name)

                                        // The near-me tile uses a centered icon on a shape
                                        // background instead of a loaded image.
                                        imageView.scaleType = ImageView.ScaleType.CENTER
                                        imageView.setBackgroundResource(R.drawable.shape_koolkost_popular_area)
                                        imageView.setImageResource(R.drawable.ic_location_white)

                                        dbHelper.setTextLabel(textView, "hm_near_me")
                                        topLocationLayout!!.addView(view)

                                        view.setOnClickListener {
                                            onCurrentLocationClicked()

                                        }
                                    }

                                    /******** Show the loaded popular areas dynamically **********/
                                    for (i in areas.indices) {
                                        // Every item from PopularAreaLoader is a PopularCityModel.
                                        // So each area gets a tile with a name, a cropped image
                                        // and a SelectionClickListener2 carrying its index i and
                                        // 1.
                                        val hotelAreaItem = areas[i]
                                        val view = View.inflate(
                                            hostActivity, R.layout.layout_top_location,
                                            null
                                        )
                                        val imageView = view.findViewById<ImageView>(R.id.img_location)
                                        val textView = view.findViewById<TextView>(R.id.txt_location_name)
                                        if (hotelAreaItem is PopularCityModel) { // City
                                            // areaType is set on the model itself, so the item
                                            // handed to the click listener carries it.
                                            hotelAreaItem.areaType = 1
                                            // Falls back to displayName when cityName is null or
                                            // empty.
                                            if (hotelAreaItem.cityName.isNullOrEmpty()) {
                                                textView.text = hotelAreaItem.displayName
                                            } else {
                                                textView.text = hotelAreaItem.cityName
                                            }

                                            GlideImageLoader.loadCroppedImage(
                                                activity,
                                                hotelAreaItem.imageUrl,
                                                imageView,
                                                true
                                            )

                                            view.setOnClickListener(
                                                SelectionClickListener2(
                                                    this@LongStayPopularAreaFragment,
                                                    hotelAreaItem, i, 1
                                                )
                                            )
                                        }
                                        topLocationLayout!!.addView(view)
                                    }

                                    Logger3.log("API_FETCH_AREA", "PopularAreaFragment showPopularLocations-end")
                                }
                            }
                        } else {
                            // For an empty or null result, the whole fragment is hidden and
                            // popularAreasShown is reset so a later resume tries again. The
                            // areas-timestamp preference flag is also set to true.
                            view.visibility = View.GONE
                            popularAreasShown = false
                            putBooleanPref(
                                preferences.prefs,
                                "pref_areas_timestamp_status",
                                true
                            )
                            if (!timeStampRequested) {
                                timeStampRequested = true
                                try {
                                    // The area request is dispatched only when buildAreaParams
                                    // returns a non-empty result. The observer on
                                    // provinceListLiveData is attached either way, with this
                                    // fragment as lifecycle owner.
                                    val params = timeStampVm.buildAreaParams()
                                    if (params.isNotEmpty()) {
                                        timeStampVm.dispatchIntent(
                                            UiState2.Idle,
                                            params,
                                            false
                                        )
                                    }
                                    timeStampVm.provinceListLiveData.observe(
                                        this@LongStayPopularAreaFragment,
                                        ForwardingObserver(
                                            FragmentStateHandler(this@LongStayPopularAreaFragment),
                                            0
                                        )
                                    )
                                } catch (exception: Exception) {
                                    // A failure while building, dispatching or observing is logged
                                    // when crash reporting is enabled and otherwise dropped.
                                    // timeStampRequested stays true, so it is not retried.
                                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(
                                            AppUtil.classTag(
                                                this@LongStayPopularAreaFragment
                                            ),
                                            exception.message, exception
                                        )
                                    }
                                }
                            } else if (!timeStampRequested) {
                                timeStampRequested = true
                                CommonController(this@LongStayPopularAreaFragment).fetchAreas(
                                    false
                                )
                            }
                        }
                    }
                }
            }),
            this
        )
        )
        pendingLoad = ownLoad
    }

    /**
     * Reads popular long-stay areas off the main thread. It selects rows of table_popular_area
     * where cn_is_longstay_popular is 1, newest cn_timestamp_ls first, and builds one
     * PopularCityModel per row. The query runs inside a transaction: if it throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back. The finally block closes
     * any cursor still open, and no matching rows give an empty list.
     */
    internal class PopularAreaLoader(
        callback: WeakContextHandler<List<HotelAreaItem>>,
        private val fragment: LongStayPopularAreaFragment
    ) : AsyncTaskBase2<List<HotelAreaItem>>(callback) {

        override fun doInBackground(): List<HotelAreaItem> {
            val dbHelper = fragment.dbHelper
            val db = dbHelper.database
            val areas: MutableList<HotelAreaItem> = ArrayList()
            var cursor: Cursor? = null
            try {
                db.beginTransaction()
                Logger3.log("PopularAreaDbHelper", "Fetching all popular areas from db...")
                cursor = db.query(
                    "table_popular_area",
                    null,
                    "cn_is_longstay_popular=?",
                    arrayOf("1"),
                    null,
                    null,
                    "cn_timestamp_ls DESC"
                )
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        areas.add(PopularCityModel(cursor))
                    }
                    // The cursor is closed and nulled after the loop so the finally block does not
                    // close it again.
                    cursor.close()
                    cursor = null
                }
                db.setTransactionSuccessful()
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                db.endTransaction()
            }
            return areas
        }

    }

    /**
     * Calls handleError first, then runs the same one-time reload as onResume.
     */
    override fun onSuccess(response: ApiResponse) {
        this.handleError()
        if (!popularAreasShown) {
            reloadIfNeeded()
            popularAreasShown = true
        }
    }

    /**
     * The "near me" tile in front of the popular areas: a long-stay search around the device's
     * location (search type 0, which the list's loadProperties / updateAreaDetailText read as
     * the location search) opened in the long-stay list. (Written from its caller, as the hotel
     * side's near-me tile, ClickDispatcher13 case 0.)
     */
    fun onCurrentLocationClicked() {
        // The session is written before the activity check, so a detached fragment still leaves
        // the near-me search stored in the session.
        val session = com.belmelio.app.longstay.session.LongStaySession.get()
        session.mSearchTypeLongStay = 0
        session.mAreaDetailLongStay = dbHelper.getLabel("koolkost_near_me")
        // The area name uses the same near-me label as the area detail.
        session.mAreaNameLongStay = session.mAreaDetailLongStay
        val host = activity ?: return
        (host.application as com.belmelio.app.app.BelmeLioApp).openLongStayList(host, "home_popular_area")
    }
}
