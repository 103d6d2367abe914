/*
 * Casts its three untyped constructor arguments according to mode, so callers must pass the
 * matching types or onClick throws ClassCastException. In the filter path, a gender tap first
 * sends an analytics event. It then either applies the gender to the adapter's sort/filter model
 * in place or opens the long-stay list screen. In the rating path, the tapped icon toggles and
 * every other icon is reset. The holder's selected feedback list and the item's rating are kept in
 * step.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.RatingFeedback

/**
 * Shared click listener: mode 0 handles a long-stay gender filter item,
 * any other mode handles a tap on one of the rating feedback icons.
 */
class OptionClickListener(
    val mode: Int,
    val filterProcessor: Any?,
    val highlightUpdater: Any?,
    val cameraSource: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val adapter = filterProcessor as PriceBandAdapter2
                val holder = highlightUpdater as PriceBandAdapter2.PriceBandViewHolder
                val item = cameraSource as GenderModel
                // Only "303" allows the in-place filter update below. When fromHotelList matches
                // the first literal, ignoring case, the code is "203", so that tap always launches
                // the list activity.
                val propertyType = if ("koolkost".equals(adapter.fromHotelList, ignoreCase = true)) "203" else "303"
                val filterValue = item.value
                try {
                    val params = HashMap<String, Any?>()
                    val session = LongStaySession.get()
                    // Rank is 1-based: the item at adapter position 2 is reported as rank 3.
                    params["rank"] = holder.adapterPosition + 1
                    params["widget_rank"] = 3
                    params["filters"] = filterValue
                    // Both branches fall back from the session country to the stored preferred
                    // country, then to an empty string. Only this branch adds the Category key.
                    if ("koolkost".equals(adapter.fromHotelList, ignoreCase = true)) {
                        val country: String = if (!session.mCountryNameLongStay.isNullOrEmpty()) {
                            session.mCountryNameLongStay
                        } else {
                            AppPreferences.getInstance(holder.itemView.context).getPreferredCountry() ?: ""
                        }
                        params["search_country"] = country
                        params["Category"] = "KOOLKOST"
                    } else {
                        val country: String = if (session != null && !session.mCountryNameLongStay.isNullOrEmpty()) {
                            session.mCountryNameLongStay
                        } else {
                            AppPreferences.getInstance(holder.itemView.context).getPreferredCountry() ?: ""
                        }
                        params["search_country"] = country
                    }
                    // This is an exact, case-sensitive match. Any other value, including null,
                    // reports homepage.
                    if ("FROM_HOTEL_LIST" == adapter.fromHotelList) {
                        params["source"] = "listingpage"
                    } else {
                        params["source"] = "homepage"
                    }
                    AnalyticsUtils3.trackCleverTapEvent("genderbased_filter_clicked", params)
                } catch (e: Exception) {
                    val activity = adapter.activity
                    if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                    }
                }
                val preferences = AppPreferences.getInstance(holder.itemView.context)
                PriceFilterAnalytics.trackGenderFilter(preferences)
                val listener = adapter.filterListener
                if (listener != null) {
                    val sortFilterModel = adapter.sortFilterModel
                    // The in-place update needs a listener, a model and the "303" code. It writes
                    // the gender to the flag fields, the selected-filter map and a one-item
                    // selection list, notifies the listener, recounts filters and returns without
                    // opening a screen.
                    if (sortFilterModel != null && propertyType == "303") {
                        sortFilterModel.mGenderBk = "gender"
                        sortFilterModel.mGenderValue = item.key
                        sortFilterModel.selectedFilter.put("gender", item.key)
                        sortFilterModel.mSelectedGenderTypes.clear()
                        sortFilterModel.mSelectedGenderTypes.add(item.key)
                        listener.onFilterApplied(true, false, sortFilterModel)
                        sortFilterModel.updateFilterCount()
                        return
                    }
                }
                val genderKey = item.key
                val activity = adapter.activity
                // Otherwise starts the list screen with the gender key and property type.
                // CLEAR_TOP closes any activities above an existing instance instead of stacking a
                // new one on top.
                if (activity != null) {
                    val intent = Intent(activity, LongStayListActivity::class.java)
                    intent.putExtra("GENDER_TYPE", genderKey)
                    intent.putExtra("PERSONALIZED_PROP_TYPE", propertyType)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                }
            }
            else -> {
                val ratingViewHolder = filterProcessor as RatingViewHolder
                val ratingFeedback = highlightUpdater as RatingFeedback?
                val resultCallback = cameraSource as ResultCallback2?
                val ratingViews = ratingViewHolder.ratingViews
                // Every icon is visited: the one whose id matches the clicked view toggles, and
                // all others are marked unselected.
                for (index in ratingViews.indices) {
                    if (v != null) {
                        if (v.id == ratingViews[index].id) {
                            // An untagged view counts as selected, so the first tap on it
                            // deselects it.
                            val tagText: String = if (v.tag != null) v.tag as String else "selected"
                            if (tagText.equals("selected", ignoreCase = true)) {
                                v.tag = "unselected"
                                ratingViews[index].setImageResource(ratingViewHolder.unselectedIcons[index])
                                ratingViewHolder.selectedFeedbackList.remove(ratingFeedback)
                                // Deselecting removes the feedback from the list and resets its
                                // rating to 0.
                                ratingFeedback?.rating = 0
                            } else {
                                v.tag = "selected"
                                ratingViews[index].setImageResource(ratingViewHolder.selectedIcons[index])
                                // The rating is index + 1, so tapping the third icon gives 3. An
                                // entry already in the list is updated in place rather than added
                                // twice.
                                if (ratingViewHolder.selectedFeedbackList.contains(ratingFeedback)) {
                                    val selPos = ratingViewHolder.selectedFeedbackList.indexOf(ratingFeedback)
                                    ratingViewHolder.selectedFeedbackList[selPos].rating = index + 1
                                    ratingFeedback?.rating = index + 1
                                } else {
                                    ratingFeedback?.rating = index + 1
                                    ratingFeedback?.let {
                                        ratingViewHolder.selectedFeedbackList.add(it)
                                    }
                                }
                                // The callbacks fire only on selection: onError receives the icon
                                // index and question, then onSuccess follows.
                                resultCallback?.onError(index, ratingFeedback?.ratingQuestion)
                                resultCallback?.onSuccess()
                            }
                        } else {
                            ratingViews[index].tag = "unselected"
                            ratingViews[index].setImageResource(ratingViewHolder.unselectedIcons[index])
                        }
                    }
                }
            }
        }
    }
}
