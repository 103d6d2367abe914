/*
 * Handles clicks for two kinds of list rows, chosen by kind: 0 dials a property's contact number,
 * and any other value applies a price band. item, extra and holder are cast to the types each
 * branch expects, so a kind that doesn't match them throws ClassCastException. The price branch
 * works out a min and max price. It then either updates the adapter's sort-filter model through
 * its callback, opens LongStayListActivity, or opens the hotel list from the home page, depending
 * on the adapter's flags and fields.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.HotelModel

class FilterClickListener3(val item: Any, val extra: Any, val holder: RecyclerView.ViewHolder, val kind:Int) : View.OnClickListener {

	override fun onClick(v: View?) {
		when(kind){
			0->{
				val propertyModel = item as HotelModel
				val refererMap = extra as HashMap<String, Any>
				val viewHolder = holder as PropertyListAdapter.PropertyViewHolder
				// Dials only when a call detail exists with a non-empty number; otherwise the
				// click does nothing.
				if (propertyModel.residency_call_detail != null && !propertyModel.residency_call_detail!!.contact_no.isNullOrEmpty()) {
					// Tracking "Click Call koolkost" Action
					AnalyticsUtils3.trackCleverTapEvent("listingpage_callkoolkost_clicked", refererMap)

					// Intent to make a call.
					val callKoolKostIntent = Intent(Intent.ACTION_DIAL)
					callKoolKostIntent.data = Uri.parse("tel:" + propertyModel.residency_call_detail?.contact_no)
					viewHolder.context.startActivity(callKoolKostIntent)
				}
			}
			else->{
				// item must hold the min price at index 0 as a numeric string; index 1 may be null
				// for an open-ended band.
				val filterPriceArray = item as List<String?>
				val priceBandAdapter = extra as PriceBandAdapter
				val viewHolder = holder as PriceBandAdapter.PriceBandViewHolder
				// A null or non-numeric min price throws here.
				val thisMinPrice = filterPriceArray[0]!!.toDouble()
				var thisMaxPrice = 0.0
				if (filterPriceArray[1] != null) {
					thisMaxPrice = filterPriceArray[1]!!.toDouble()
				}
				// Open-ended or inverted bands take their max from the adapter's personalized
				// maxPrice. With min 500, max null and maxPrice 2000 the result is 2000; maxPrice
				// 300 gives 500; with no personalizedPropExtra the max stays 0.0.
				if (thisMaxPrice < thisMinPrice) {
					thisMaxPrice = priceBandAdapter.personalizedPropExtra?.let { personalizedProp ->
						if (personalizedProp.maxPrice > 0.0 && personalizedProp.maxPrice > thisMinPrice) personalizedProp.maxPrice else thisMinPrice
					} ?: thisMaxPrice
				}

				// flagSet selects the long-stay path; otherwise the home page path runs.
				if (priceBandAdapter.flagSet) {
					val prefs = AppPreferences.getInstance(viewHolder.itemView.context)
					PriceFilterAnalytics.trackLongStayPriceFilter(prefs)
					viewHolder.trackPriceFilter(thisMinPrice, thisMaxPrice)

					//On Apply Dont navigate to new Screen
					if (priceBandAdapter.filterCallback != null && priceBandAdapter.sortFilterModel != null && "FROM_HOTEL_LIST".equals(priceBandAdapter.fromHotelList, ignoreCase = true)) {
						priceBandAdapter.sortFilterModel!!.mMinPrice = thisMinPrice
						// A zero max leaves the model's previous max in place.
						if (0.0 != thisMaxPrice) {
							priceBandAdapter.sortFilterModel!!.mMaxPrice = thisMaxPrice
						}
						// Requires personalizedPropExtra to be non-null, as do the other two paths
						// below.
						priceBandAdapter.sortFilterModel!!.mMaxStartValue = priceBandAdapter.personalizedPropExtra!!.maxPrice
						priceBandAdapter.filterCallback!!.onFilterApplied(true, false, priceBandAdapter.sortFilterModel!!)
					}
					else {
						val maxPrice = priceBandAdapter.personalizedPropExtra!!.maxPrice
						// With no activity nothing opens, though tracking has already run.
						if (priceBandAdapter.fActivity != null) {
							val listIntent = Intent(priceBandAdapter.fActivity, LongStayListActivity::class.java)
							listIntent.putExtra("PERSONALIZED_PROP_TYPE", "0")
							listIntent.putExtra("min_price", thisMinPrice)
							listIntent.putExtra("max_price", maxPrice)
							// max_price carries the personalized ceiling, while
							// USER_PRICE_BAND_VALUE carries the band's own max.
							listIntent.putExtra("USER_PRICE_BAND_VALUE", thisMaxPrice)
							listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							priceBandAdapter.fActivity!!.startActivity(listIntent)
							priceBandAdapter.fActivity!!.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
						}
					}
				} else {
					BelmeLioApp.lastHotelSlug = "Price Filter Home Page"
					val prefs = AppPreferences.getInstance(viewHolder.itemView.context)
					PriceFilterAnalytics.trackHomePagePriceFilter(prefs)
					AppUtils.openHotelListWithPrice(
						priceBandAdapter.fActivity,
						"0",
						thisMinPrice,
						priceBandAdapter.personalizedPropExtra!!.maxPrice,
						thisMaxPrice
					)
					viewHolder.trackPriceFilter(thisMinPrice, thisMaxPrice)
				}
			}
		}

	}
}
