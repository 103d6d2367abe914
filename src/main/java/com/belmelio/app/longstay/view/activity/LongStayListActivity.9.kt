package com.belmelio.app.longstay.view.activity

import unnamed.setVisible
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PropertyModel
import java.util.Locale
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ClusterManager2
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.GoogleMap
import unnamed.HotelCardBinding
import unnamed.HotelItem
import unnamed.HotelListViewModel4
import unnamed.HtmlCompat2
import unnamed.LocationUpdatesHelper
import unnamed.Marker3
import unnamed.MarkerClusterRenderer
import unnamed.PlaceSelectionListener
import unnamed.PropertyListAdapter
import unnamed.ViewUtils

import unnamed.DateUtils
class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener,
    View.OnClickListener, LocationUpdatesHelper.Callback2, HotelListViewModel4.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener, PlaceSelectionListener,
    ClusterManager2.OnClusterClickListener, ClusterManager2.OnClusterItemClickListener,
    ClusterManager2.OnClusterInfoWindowClickListener, Function1<HotelItem, Unit> {

    lateinit var googleMap: GoogleMap

    lateinit var personalizedWidget: PersonalizedWidget

    lateinit var viewBinding: HotelCardBinding

    lateinit var priceBandList: ArrayList<ArrayList<String>>

    fun showStayInfo() {
        val longStaySession = LongStaySession.get()
        var guestText = mDbHelper.getTranslation("guests")
        var su = mDbHelper.getTranslation("su_and")
        // Lowercased because the word sits mid-sentence between the room and guest counts.
        su = su.lowercase(Locale.getDefault())
        val guests = StringBuilder()
        guests.append(" ").append(longStaySession.mNumOfGuests).append(" ").append(guestText)
        guestText = guests.toString()
        val rooms = StringBuilder()
        rooms.append(longStaySession.mNumOfRoomsLongStay).append(" ")
        rooms.append(mDbHelper.getTranslation("sh_rooms"))
        val roomText = rooms.toString()
        val days: Int =
            DateUtils.daysBetween(longStaySession.mLongStayCheckoutDate, longStaySession.mLongStayCheckInDate)
        val stringBuilder = StringBuilder()
        stringBuilder.append(days).append(" ").append(mDbHelper.getTranslation("pm_nights"))
        val night = stringBuilder.toString()
        // The guests text starts with a space, so the sentence has a double space, such as "2
        // rooms and  3 guests for 7 nights". HTML rendering collapses it to one.
        val textHtml =
            "${mDbHelper.getTranslation("price_tax_included")} <b>$roomText $su $guestText ${
                mDbHelper.getTranslation("rc_for")
            } $night</b>"
        viewBinding.txtTaxInfo.setText(HtmlCompat2.fromHtml(textHtml, 0))
        viewBinding.txtTaxInfo.setVisible(true)

        mDbHelper.setTextLabel(viewBinding.priceText, "sp_change")

        // Both dates are converted from "dd-MM-yyyy" to "dd MMM". On failure the label keeps its
        // previous text.
        try {
            viewBinding.errorText.text = java.lang.String.format(
                "(%s - %s)",
                DateUtils.formatDate(longStaySession.longStayCheckIn, "dd-MM-yyyy", "dd MMM"),
                DateUtils.formatDate(longStaySession.longStayCheckout, "dd-MM-yyyy", "dd MMM")
            )
        } catch (e: Exception) {
            // A failure is logged only for a logged-in user and is otherwise dropped silently.
            if (preferences != null && preferences!!.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }



    override fun showLoading() {
        viewBinding.progressBar.setVisibility(View.VISIBLE)
    }

    override fun onPermissionDenied() {
    }

    override fun onHotelClick(hotel: HotelItem) {
        // This throws ClassCastException if the item is not a HotelModel.
        onHotelSelected(hotel as HotelModel)

    }


    fun isAreaFilterActive(): Boolean {
        return (getLocationType().contains("area", ignoreCase = true)
                || getLocationType().contains("sub_area", ignoreCase = true)
                || getLocationType().contains("district", ignoreCase = true))
    }


    /**
     * Cluster renderer that shows each hotel's price, or a sold-out label, on its marker.
     */
    class ClusterClickListener(
        private val context: Context,
        map: GoogleMap,
        setupManager: ClusterManager2
    ) :
        MarkerClusterRenderer(context, map, setupManager) {

        override fun onBeforeClusterItemRendered(
            item: HotelItem,
            markerOptions: MarkerOptions
        ) {
            val propertyModel: PropertyModel = item as HotelModel
            // This stays the title, with the grey icon, when there is no price model, the currency
            // symbol is empty or the total tariff is zero. The info window tests for this exact
            // string.
            var markerText: String? = "Sold Out"
            var resId: Int = R.drawable.kk_map_marker_grey
            if (propertyModel.mPriceModel != null) {
                if (!TextUtils.isEmpty(propertyModel.mPriceModel.currencySymbol)) {
                    if (propertyModel.mPriceModel.totalTarrif != 0f) {
                        // The red-cash price is shown only when it is positive and differs from
                        // the total tariff. Otherwise the total tariff is shown.
                        if (propertyModel.mPriceModel.mPriceAfterRedCash > 0f && propertyModel.mPriceModel.totalTarrif != propertyModel.mPriceModel.mPriceAfterRedCash) {
                            markerText = try {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    propertyModel.mPriceModel.mPriceAfterRedCash,
                                    context
                                )
                            } catch (e: java.lang.Exception) {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + propertyModel.mPriceModel.mPriceAfterRedCash.toString()
                            }
                        } else {
                            markerText = try {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    propertyModel.mPriceModel.totalTarrif,
                                    context
                                )
                            } catch (e: java.lang.Exception) {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + propertyModel.mPriceModel.totalTarrif.toString()
                            }
                        }
                        // The price marker icon is set only on the branch that built a price
                        // title, so the icon and title always agree.
                        resId = R.drawable.kk_map_marker
                    }
                }
            }

            markerOptions.title(markerText)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(resId))
            // Title and icon are set before the base renderer runs, so it receives the finished
            // options.
            super.onBeforeClusterItemRendered(propertyModel, markerOptions)
        }

    }

    /**
     * Info window that shows the marker's price, or a sold-out label.
     */
    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        @SuppressLint("InflateParams")
        override fun getInfoContents(marker: Marker3): View {
            // The view is inflated with no parent because the map, not a view group, hosts the
            // info window.
            @SuppressLint("InflateParams") val myContactsView: View =
                this@LongStayListActivity.getLayoutInflater().inflate(
                    R.layout.layout_kk_map_marker_info_window,
                    null
                )

            val tvTitle: TextView = myContactsView.findViewById(R.id.tvTitle)
            val ivTriangle: ImageView = myContactsView.findViewById(R.id.tvTriangle)
            // The literal must match the default marker title set in the cluster renderer. An
            // empty title or that default is shown as the translated sold-out label, so the
            // untranslated text never reaches the user.
            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                tvTitle.setText(DbHelper.getInstance(myContactsView.context).getTranslation("ht_sold_out"))
                tvTitle.setBackgroundResource(R.drawable.selector_map_sold_out)
                ivTriangle.setImageResource(R.drawable.selector_map_sold_out_triangle)
            } else {
                tvTitle.setText(marker.title)
                tvTitle.setBackgroundResource(R.drawable.selector_kk_map_price)
                ivTriangle.setImageResource(R.drawable.selector_kk_price_triangle)
            }
            return myContactsView
        }

        /**
         * Returning null keeps the default window frame and fills it from getInfoContents.
         */
        override fun getInfoWindow(marker: Marker3): View? {
            return null
        }
    }


}
