/*
 * Takes LiveData emissions for several screens and picks a branch by the constructor's kind: 0
 * fills a question list, 1 binds the long-stay property details page, 2 adds a feedback row to the
 * long-stay list, 3 renders refund tracking, 4 loads a booking logo, 5 fills the refund bank list,
 * 6 stores onboarding pages, 7 shows help bookings, and any other value updates loyalty data on
 * MoreFragment. Each branch casts both the stored host and the emitted value to the types its kind
 * expects, so an observer whose kind does not match its host or its LiveData fails with
 * ClassCastException. Branches write fields on the host screen and on shared session singletons.
 * The details branch ends by starting a second observation for the property's questions. In kinds
 * 3 and 5, encrypted payloads are decrypted with a key from preferences and parsed with Gson, and
 * parse failures are only logged.
 */
package unnamed

import unnamed.ViewAnimationHelper
import unnamed.AppUtils
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.carlo.model.CarloQuestionAnswerModel
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.model.TraceRefundResponse
import com.belmelio.app.model.UserBankListResponse
import com.belmelio.app.model.help.HelpBookingModel
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.fragment.HygienePassFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.util.CrashlyticsCustomException
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
import androidx.lifecycle.Observer

/**
 * Host and branch selector are fixed at construction, so one instance serves one screen and one
 * LiveData source. The details branch creates a separate observer for its follow-up request
 * instead of reusing this one.
 */
class LongStayDetailsObserver(val activity: BaseActivity, val kind: Int) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread with each new value. The value may be null, and each
     * branch decides through its own casts and checks whether null is tolerated.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // The narrowed local shadows the constructor property so the branch can reach
                // CarloViewActivity members. A host of another type throws here, before any view
                // is touched.
                val activity = activity as CarloViewActivity
                // Only Success2 and Failure are handled. A null or any other Result2 subtype
                // leaves the screen unchanged, including the visible progress bar.
                val resource = o as Result2<*>?
                if (resource is Result2.Success2) {

                    (activity.findCachedViewById(ViewIds.rv_ques_ans) as RecyclerView).setHasFixedSize(true)
                    // A vertical, non-reversed list. The list is marked fixed-size just above, so
                    // item changes do not trigger a re-measure of the RecyclerView itself.
                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    (activity.findCachedViewById(ViewIds.rv_ques_ans) as RecyclerView).setLayoutManager(layoutManager)
                    // data!! throws if a success carries no payload. Only the questions of the
                    // first entry in carloArr are shown, and an empty carloArr makes get(0) throw
                    // IndexOutOfBoundsException.
                    val dataModel = resource.data!!
                    // The adapter is stored on the activity as helpCallback and then attached to
                    // the list a few lines later, so both refer to the same instance.
                    activity.helpCallback = QuestionListAdapter((dataModel as CarloQuestionAnswerModel).carloArr.get(0).questions, activity)
                    (activity.findCachedViewById(ViewIds.progress_bar) as ProgressBar).setVisibility(View.GONE)
                    (activity.findCachedViewById(ViewIds.tv_info1) as TextView).setVisibility(View.VISIBLE)
                    (activity.findCachedViewById(ViewIds.tv_info2) as TextView).setVisibility(View.VISIBLE)
                    (activity.findCachedViewById(ViewIds.rv_ques_ans) as RecyclerView).setAdapter(activity.helpCallback)
                } else if (resource is Result2.Failure) {
                    // On failure the error dialog is shown with the failure's error text. The
                    // progress bar is not hidden on this path.
                    activity.showErrorDialog(activity, "", resource.error?.error)
                    val preferences = activity.preferences
                    // Logging happens only when preferences exist and crash reporting is enabled.
                    // The logged exception carries the whole failure's string form appended to a
                    // fixed prefix.
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Error fetching CarloViewActivity getCarlosQuestionAnswer  EXCEPTION------------------" + resource.error))
                    }
                }
            }
            1 -> {
                // Details branch. It runs once per emission of the property-details request and
                // must find the activity's views already inflated, since it reads and writes
                // dozens of them.
                val activity = activity as LongStayDetailPageActivity
                // A Success2 binds the page, a Failure shows the error and closes the screen, and
                // anything else, including null, shows a not-found toast and closes.
                val resource = o as Result2<*>?
                when (resource) {
                    is Result2.Success2 -> {
                        // result is used with !! just below, so a Success2 with null data throws
                        // when it is assigned to dataModel.
                        val result = resource.data as LongStayPropertyDetailsModel?
                        val appSession = LongStaySession.get()
                        // dataModel must be set first, because the country fallback for the share
                        // links and every later step read activity.dataModel rather than result.
                        activity.dataModel = result!!
                        // Locale and region are joined with a hyphen. For example, locale "en" and
                        // region "sg" give "en-sg". The region comes from the local database for
                        // the current domain name.
                        val localeRegion = activity.preferences.locale + "-" + DbHelper.getInstance(activity).getLocaleRegion(activity.preferences.getDomainName())
                        // The path segment after /hotel/ is chosen in this order: the session's
                        // long-stay domain, then the property's country, then the preference
                        // domain name. The https form goes to guestCount and the app-scheme form
                        // to accommodationLabel. Both end with hotelUrl and cancellationPolicy
                        // joined with no separator, and hotelUrl is reassigned from custom_url
                        // only further down, so here it still holds its value on entry.
                        if (LongStaySession.get().mDomainNameLongStay != null) {
                            activity.guestCount = String.format("https://www.stayapp.example/%s/koolkost/hotel/%s/%s%s", localeRegion, LongStaySession.get().mDomainNameLongStay, activity.hotelUrl, activity.cancellationPolicy)
                            activity.accommodationLabel = String.format("stayapp://open/%s/koolkost/hotel/%s/%s%s", localeRegion, LongStaySession.get().mDomainNameLongStay, activity.hotelUrl, activity.cancellationPolicy)
                        } else {
                            if (activity.dataModel.country != null) {
                                activity.guestCount = String.format("https://www.stayapp.example/%s/koolkost/hotel/%s/%s%s", localeRegion, activity.dataModel.country, activity.hotelUrl, activity.cancellationPolicy)
                                activity.accommodationLabel = String.format("stayapp://open/%s/koolkost/hotel/%s/%s%s", localeRegion, activity.dataModel.country, activity.hotelUrl, activity.cancellationPolicy)
                            } else {
                                activity.guestCount = String.format("https://www.stayapp.example/%s/koolkost/hotel/%s/%s%s", localeRegion, activity.preferences.getDomainName(), activity.hotelUrl, activity.cancellationPolicy)
                                activity.accommodationLabel = String.format("stayapp://open/%s/koolkost/hotel/%s/%s%s", localeRegion, activity.preferences.getDomainName(), activity.hotelUrl, activity.cancellationPolicy)
                            }
                        }
                        // Only the https form gets query parameters, and accommodationLabel keeps
                        // its bare form. Dates and room count come from the shared
                        // LongStaySession, so they reflect the current search, not the fetched
                        // property. For example, 2 rooms become rooms=2.
                        val builder = Uri.parse(activity.guestCount).buildUpon()
                        builder.appendQueryParameter("check_in_date", LongStaySession.get().getLongStayCheckInForEvent())
                        builder.appendQueryParameter("check_out_date", LongStaySession.get().getLongStayCheckoutForEvent())
                        builder.appendQueryParameter("rooms", LongStaySession.get().mNumOfRoomsLongStay.toString())
                        builder.appendQueryParameter("utm_source", "share-button")
                        activity.guestCount = builder.build().toString()
                        activity.siteId = result.id
                        activity.hotelName = activity.dataModel.name
                        // latLng must be assigned before setupMap, which reads it straight away.
                        activity.latLng = LatLng(activity.dataModel.latitude, activity.dataModel.longitude)
                        activity.setupMap()
                        // The session's hotel name and slug are overwritten on every successful
                        // load, whatever the search type.
                        appSession.mHotelNameLongStay = activity.dataModel.name
                        appSession.mHotelSlugLongStay = activity.dataModel.slug
                        // Only for search type 2 does the property overwrite the session's area,
                        // country and city fields. City slug, city id and slug backup store the
                        // literal text "null" when missing, while the unique area slug takes the
                        // raw nullable value.
                        if (appSession.mSearchTypeLongStay == 2) {
                            appSession.mAreaNameLongStay = activity.hotelName
                            appSession.mAreaDetailLongStay = activity.hotelName
                            appSession.mSearchAreaSlugLongStay = activity.dataModel.state
                            appSession.mCountryNameLongStay = activity.dataModel.country
                            appSession.mCitySlugLongStay = if (activity.dataModel.city_slug != null) activity.dataModel.city_slug else "null"
                            appSession.mCityId = if (activity.dataModel.city_unique_slug != null) activity.dataModel.city_unique_slug else "null"
                            appSession.mSearchAreaUniqueSlugLongStay = activity.dataModel.city_unique_slug
                            appSession.mCitySlugBackupLongStay = if (activity.dataModel.city_slug != null) activity.dataModel.city_slug else "null"
                        }
                        // imageUrl is replaced only when lead_picture is non-empty, otherwise it
                        // keeps its previous value.
                        if (!activity.dataModel.lead_picture.isNullOrEmpty()) {
                            activity.imageUrl = activity.dataModel.lead_picture!!
                        }
                        activity.latLng = LatLng(activity.dataModel.latitude, activity.dataModel.longitude)


                        // The shared booking session receives the property slug held in
                        // cancellationPolicy and the accommodation type.
                        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                        bookingSessionModel.mHotelSlug = activity.cancellationPolicy
                        bookingSessionModel.mRoomType = activity.dataModel.accommodation_type

                        // The facility is looked up by the accommodation type's name. When none is
                        // found, a null icon URL is passed to the loader.
                        val icon = activity.dbHelper.getFacilityByName(activity.dataModel.accommodation_type)

                        GlideImageLoader.loadActivityPlaceholderImage(activity, icon?.facilityIcon, activity.findCachedViewById(ViewIds2.im_logo) as ImageView)

                        // imageUrls is the activity's own list, and it is appended to rather than
                        // replaced.
                        val imageUrls = activity.imageUrls
                        val morePhotos = activity.dataModel.gallery_pictures_android
                        // leadImageUrl becomes the first gallery picture, or an empty string for
                        // an empty gallery. It keeps its previous value when the gallery is null.
                        if (morePhotos != null) {
                            imageUrls.addAll(morePhotos)
                            if (morePhotos.isNotEmpty()) {
                                activity.leadImageUrl = morePhotos[0]
                            } else {
                                activity.leadImageUrl = ""
                            }
                        }
                        // Both branches below assign pagerAdapter, so it can receive the play
                        // listener afterwards.
                        val pagerAdapter: HotelImagePagerAdapter
                        // With at least one image the pager shows the gallery. A video is added
                        // only when residency_video has a non-empty link.
                        if (imageUrls.size > 0) {
                            pagerAdapter = HotelImagePagerAdapter(activity, imageUrls, activity.dataModel.name, activity.dataModel.accommodation_type)
                            if (activity.dataModel.residency_video != null) {
                                if (!activity.dataModel.residency_video?.video_link.isNullOrEmpty()) {
                                    pagerAdapter.hasVideo = true
                                    // A non-null lead_picture becomes the video thumbnail, even
                                    // when it is empty.
                                    if (activity.dataModel.lead_picture != null) {
                                        pagerAdapter.thumbnailUrl = activity.dataModel.lead_picture!!
                                    } else {
                                        if (imageUrls.size > 0) {
                                            imageUrls[0]
                                            // without a lead picture the first gallery image becomes the video thumbnail
                                            pagerAdapter.thumbnailUrl = imageUrls.removeAt(0)
                                        } else {
                                            pagerAdapter.thumbnailUrl = ""
                                        }

                                    }

                                    // The thumbnail is inserted at position 0, so the video page
                                    // leads the pager. With lead_picture set and 3 gallery images
                                    // the pager holds 4 entries; without it, the first image moves
                                    // to the front and the count stays 3.
                                    pagerAdapter.videoUrl = activity.dataModel.residency_video?.video_link!!
                                    imageUrls.add(0, pagerAdapter.thumbnailUrl)
                                }
                            }
                            (activity.findCachedViewById(ViewIds2.vp_ls_image) as ViewPager?)!!.adapter = pagerAdapter
                            (activity.findCachedViewById(ViewIds2.indicator) as ScrollingPagerIndicator).attachToPager((activity.findCachedViewById(ViewIds2.vp_ls_image) as ViewPager?)!!, ViewPagerAttacher())
                            (activity.findCachedViewById(ViewIds.tv_currentPage) as TextView).setVisible(true)
                            (activity.findCachedViewById(ViewIds.tv_currentPage) as TextView).text = "1/" + imageUrls.size
                            // A single page hides both the indicator and the page counter that
                            // were just made visible.
                            if (imageUrls.size == 1) {
                                (activity.findCachedViewById(ViewIds2.indicator_layout) as LinearLayout).visibility = View.GONE
                                (activity.findCachedViewById(ViewIds.tv_currentPage) as TextView).setVisible(false)
                            }
                            (activity.findCachedViewById(ViewIds2.vp_ls_image) as ViewPager).addOnPageChangeListener(HotelImagePageChangeListener(activity))
                        } else {
                            (activity.findCachedViewById(ViewIds2.indicator_layout) as LinearLayout).visibility = View.GONE
                            (activity.findCachedViewById(ViewIds.tv_currentPage) as TextView).setVisible(false)
                            // With no images, one empty-string entry gives the pager a single
                            // placeholder page. With a video, that placeholder is swapped for the
                            // thumbnail, so the size stays 1. No indicator, counter or page-change
                            // listener is set up on this path.
                            val images = ArrayList<String>()
                            images.add("")
                            pagerAdapter = HotelImagePagerAdapter(activity, images, activity.dataModel.name, activity.dataModel.accommodation_type)
                            if (activity.dataModel.residency_video != null) {
                                if (!activity.dataModel.residency_video?.video_link.isNullOrEmpty()) {
                                    pagerAdapter.hasVideo = true
                                    pagerAdapter.thumbnailUrl = if (activity.dataModel.lead_picture != null) activity.dataModel.lead_picture!! else ""
                                    pagerAdapter.videoUrl = activity.dataModel.residency_video?.video_link!!
                                    images.removeAt(0)
                                    images.add(pagerAdapter.thumbnailUrl)
                                }
                            }
                            (activity.findCachedViewById(ViewIds2.vp_ls_image) as ViewPager?)!!.adapter = pagerAdapter
                        }
                        // The play click listener depends on photos, not on
                        // gallery_pictures_android, so it is attached only when photos is
                        // non-empty.
                        if (activity.dataModel.photos != null && activity.dataModel.photos!!.isNotEmpty()) {
                            pagerAdapter.playClickListener = PhotoGalleryClickListener(activity)
                        }
                        // For example, rating 4.5 with rating_text "Excellent" shows "4.5/5
                        // Excellent". A null rating leaves the view in its layout state.
                        if (activity.dataModel.rating != null) {
                            (activity.findCachedViewById(ViewIds.txt_rating) as TextView).visibility = View.VISIBLE
                            (activity.findCachedViewById(ViewIds.txt_rating) as TextView).text = activity.dataModel.rating.toString() + "/5 " + activity.dataModel.rating_text
                        }
                        // The bottom bar is shown only when there is at least one review. Its text
                        // is the count placed between two database labels, as in "<pd_see> 12
                        // <rs_total_reviews_label_2>".
                        if (activity.dataModel.guest_reviews_count > 0) {
                            activity.binding?.bottomBar?.setVisibility(View.VISIBLE)
                            (activity.findCachedViewById(ViewIds.tv_review_count) as TextView).text = activity.dbHelper.getLabel("pd_see") + " " + activity.dataModel.guest_reviews_count + " " + activity.dbHelper.getLabel("rs_total_reviews_label_2")
                        } else {
                            activity.binding?.bottomBar?.setVisibility(View.GONE)
                        }
                        // listOfNotNull drops null parts but keeps empty strings. With every part
                        // null, address stays null. For example, street1 "1 Main St" and city
                        // "Springfield" with nearby "station" show "1 Main St, Springfield
                        // (station)".
                        val elements = listOfNotNull(activity.dataModel.street1, activity.dataModel.street2, activity.dataModel.city, activity.dataModel.zip_code, activity.dataModel.state, activity.dataModel.country)
                        var address: String? = null
                        if (!elements.isEmpty())
                            address = elements.joinToString(", ")
                        if (activity.dataModel.nearby_location != null && !activity.dataModel.nearby_location!!.isBlank()) {
                            (activity.findCachedViewById(ViewIds.txt_address) as TextView).text = address + " (" + activity.dataModel.nearby_location + ")"
                        } else {
                            (activity.findCachedViewById(ViewIds.txt_address) as TextView).text = address
                        }

                        (activity.findCachedViewById(ViewIds.ll_nearest_landmarks) as LinearLayout).removeAllViews()
                        val layoutInflater = LayoutInflater.from(activity)
                        // Every landmark of every group becomes one inflated row. The container,
                        // heading and see-all link are made visible only inside the loop, so with
                        // no landmarks they keep their layout state.
                        if (activity.dataModel.nearest_landmarks_1000m != null) {
                            for (index in activity.dataModel.nearest_landmarks_1000m.indices) {
                                val landMarkListBean = activity.dataModel.nearest_landmarks_1000m[index]
                                for (j in landMarkListBean.landmarks.indices) {

                                    val landmarks = landMarkListBean.landmarks.get(j)
                                    val landmarksView = layoutInflater.inflate(R.layout.view_near_by_land_marks_row, null)
                                    val tv_landmark = landmarksView.findViewById<TextView>(R.id.tvTitle)
                                    val tv_quality = landmarksView.findViewById<TextView>(R.id.tvQuality)
                                    tv_landmark.text = landmarks.name + " - " + landmarks.distance
                                    // The quality tag is shown only for good locations, as the
                                    // "good_quality" label in parentheses.
                                    if (landmarks.good_location) {
                                        val label = activity.dbHelper.getLabel("good_quality")
                                        tv_quality.visibility = View.VISIBLE
                                        tv_quality.text = "($label)"
                                    }

                                    (activity.findCachedViewById(ViewIds.ll_nearest_landmarks) as LinearLayout).visibility = View.VISIBLE
                                    (activity.findCachedViewById(ViewIds2.tvNearLandMarks) as TextView).visibility = View.VISIBLE
                                    (activity.findCachedViewById(ViewIds.tvSeeAllLandmarks) as TextView).visibility = View.VISIBLE
                                    (activity.findCachedViewById(ViewIds.ll_nearest_landmarks) as LinearLayout).addView(landmarksView)
                                }
                            }
                        }


                        // The description is built from the same six fields as the address above,
                        // so it holds the same joined text, or null when all are null.
                        val descriptionElements = listOfNotNull(activity.dataModel.street1, activity.dataModel.street2, activity.dataModel.city, activity.dataModel.zip_code, activity.dataModel.state, activity.dataModel.country)
                        var description: String? = null
                        if (!descriptionElements.isEmpty()) {
                            description = descriptionElements.joinToString(", ")
                        }
                        (activity.findCachedViewById(ViewIds.tv_description1) as TextView).text = description
                        (activity.findCachedViewById(ViewIds.tv_description1) as TextView).visibility = View.VISIBLE
                        activity.findCachedViewById(ViewIds2.view9).visibility = View.VISIBLE
                        // A non-null policy string is parsed as HTML with HtmlExtensionHandler as
                        // the tag handler. When it is null, the TextView keeps its layout text.
                        val residenyPolicies = activity.dataModel.resideny_policies
                        if (residenyPolicies != null) {
                            activity.dataModel.resideny_policies.isBlank()
                            (activity.findCachedViewById(ViewIds.tv_properties_policies) as TextView).text = Html.fromHtml(residenyPolicies, null, HtmlExtensionHandler())
                        }
                        // A non-empty policy fills the header, the money-back label and the HTML
                        // body. Otherwise all four policy views are hidden.
                        if (activity.dataModel.new_cancellation_policies != null && !activity.dataModel.new_cancellation_policies!!.isEmpty()) {
                            activity.dbHelper.setTextLabel(activity.findCachedViewById(ViewIds2.tvCancellationPolicyHeader) as TextView, "cancellation_policies")
                            val moneyBack = activity.dbHelper.getLabel("money_back_guarantee")
                            (activity.findCachedViewById(ViewIds2.tvCancellationPolicyHeader2) as TextView).text = "($moneyBack)"
                            (activity.findCachedViewById(ViewIds2.tvCancellationPolicy) as HtmlTextView).setTextHtmlWithNoTrailingSpace(activity.dataModel.new_cancellation_policies ?: "")
                        } else {
                            activity.findCachedViewById(ViewIds.cancellationPolicyView).setVisibility(View.GONE)
                            (activity.findCachedViewById(ViewIds2.tvCancellationPolicyHeader) as TextView).setVisibility(View.GONE)
                            (activity.findCachedViewById(ViewIds2.tvCancellationPolicyHeader2) as TextView).setVisibility(View.GONE)
                            (activity.findCachedViewById(ViewIds2.tvCancellationPolicy) as HtmlTextView).setVisibility(View.GONE)
                        }
                        // view2 is hidden only when both about_resideny and residential_facilities
                        // are null or empty.
                        if (activity.dataModel.about_resideny == null || activity.dataModel.about_resideny.isEmpty()) {
                            if (activity.dataModel.residential_facilities == null || activity.dataModel.residential_facilities.isEmpty()) {
                                activity.findCachedViewById(ViewIds2.view2).visibility = View.GONE
                            }
                        }
                        activity.siteId = activity.dataModel.id
                        activity.preferences.getDomainName()
                        // The header's click goes to BadFeedbackClickListener with argument 5.
                        activity.binding?.header?.setOnClickListener(BadFeedbackClickListener(activity, 5))
                        // contactNumber and whatsappNumber fall back to an empty string when there
                        // is no call detail or the field is empty.
                        activity.contactNumber = if ((activity.dataModel.residency_call_detail != null) && !activity.dataModel.residency_call_detail.contact_no.isNullOrEmpty()) activity.dataModel.residency_call_detail?.contact_no!! else ""
                        val whatsappNumber = if ((activity.dataModel.residency_call_detail != null) && !activity.dataModel.residency_call_detail.whatsapp_number.isNullOrEmpty()) activity.dataModel.residency_call_detail.whatsapp_number else ""
                        // The call flag needs a non-empty contact number and show_call_button. The
                        // video flag needs only schedule_video_call.
                        val showCallButton = (activity.dataModel.residency_call_detail != null) && !activity.dataModel.residency_call_detail.contact_no.isNullOrEmpty() && activity.dataModel.residency_call_detail.show_call_button
                        val showVideoButton = (activity.dataModel.residency_call_detail != null) && activity.dataModel.residency_call_detail.schedule_video_call
                        // Texts for the three action views come from database labels before their
                        // listeners are set.
                        activity.dbHelper.setTextLabel(activity.binding?.emptyText, "schedule_video_call")
                        activity.dbHelper.setTextLabel(activity.binding?.priceText, "ls_call_koolkost")
                        activity.dbHelper.setTextLabel(activity.binding?.descriptionText, "ls_get_call_back")
                        // The share button's listener receives both flags and the WhatsApp number,
                        // so it works from this snapshot of the call details.
                        activity.binding?.shareButton?.setOnClickListener(KoolkostHelpClickListener(activity, showVideoButton, showCallButton, whatsappNumber))
                        activity.binding?.emptyText?.setOnClickListener(LongStayDetailClickListener3(activity, 0))
                        activity.binding?.ratingText?.setOnClickListener(DispatchingClickListener2(3, activity, whatsappNumber))
                        // Get a call back asks for it (LongStayDetailClickListener2's call request); Call
                        // KoolKost calls the property.
                        activity.binding?.descriptionText?.setOnClickListener(LongStayDetailClickListener2(activity, 1))
                        activity.binding?.priceText?.setOnClickListener(DetailPageClickListener(activity, 0))

                        // The share button is hidden only when there is no WhatsApp number and no
                        // video call, so the call flag alone does not keep it visible.
                        if (whatsappNumber.length == 0 && !showVideoButton) {
                            activity.binding?.shareButton?.visibility = View.GONE
                        }

                        // hotelUrl is updated here, after the share links above have already used
                        // the previous value.
                        activity.hotelUrl = activity.dataModel.custom_url
                        val layoutBinding = activity.binding
                        // When binding is null, the scroll view stays hidden and the loading bar
                        // stays visible.
                        if (layoutBinding != null) {
                            layoutBinding.scrollView.visibility = View.VISIBLE
                            layoutBinding.loadingBar.visibility = View.GONE
                            // The whole model is handed to the binding, so views bound in the
                            // layout refresh from it.
                            layoutBinding.setPropertyDetails(result)
                            layoutBinding.starIcon.visibility = View.VISIBLE
                            layoutBinding.starIcon.bringToFront()
                        }
                        // Terms are set only when both site_content and paymentAndCancellation are
                        // non-null, otherwise the previous value stays.
                        if (activity.dataModel.site_content != null && activity.dataModel.site_content.paymentAndCancellation != null) {
                            activity.hotelTermsAndConditions = activity.dataModel.site_content.paymentAndCancellation.content
                        }
                        activity.hotelPaymentOption = activity.dataModel.payment_option
                        // Street parts end with ", " and later parts start with ", ", and the
                        // final replace collapses ", ," to ",". For example, street1 "1 Main St",
                        // city "Springfield" and zip "12345" give "1 Main St, Springfield, 12345".
                        val address_str = StringBuilder()
                        if (!TextUtils.isEmpty(activity.dataModel.property_actual_name)) {
                            activity.propertyActualName = activity.dataModel.property_actual_name
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.street1)) {
                            address_str.append(activity.dataModel.street1).append(", ")
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.street2)) {
                            address_str.append(activity.dataModel.street2).append(", ")
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.city)) {
                            address_str.append(", ").append(activity.dataModel.city)
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.state)) {
                            address_str.append(", ").append(activity.dataModel.state)
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.country)) {
                            address_str.append(", ").append(activity.dataModel.country)
                        }
                        if (!TextUtils.isEmpty(activity.dataModel.zip_code))
                            address_str.append(", ").append(activity.dataModel.zip_code)
                        activity.hotelAddress = address_str.toString().replace(", ,", ",", false)
                        // A non-empty banner_key puts a HygienePassFragment into its container,
                        // tagged with that key. replace removes any fragment already there, and
                        // commit runs the change asynchronously.
                        if (!TextUtils.isEmpty(activity.dataModel.banner_key)) {
                            val newInstance = HygienePassFragment.newInstance(activity.dataModel.banner_key)
                            val fragmentManager = activity.supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.viewHygienePassFragment, newInstance, activity.dataModel.banner_key)
                            fragmentTransaction.commit()
                        }
                        // A new Handler on the current thread and a new DelayedRunnable with 15
                        // are created on each success. Both must be assigned before
                        // scheduleInactivityTimeout uses them.
                        activity.handler = Handler()
                        activity.inactivityRunnable = DelayedRunnable(activity, 15)
                        activity.scheduleInactivityTimeout()
                        // The page's remaining sections are built from the same dataModel, one
                        // after another, before the reviews are requested.
                        activity.showPropertyBadges(activity.dataModel)
                        activity.showActualPropertyName()
                        activity.showRatesReviewFragment()
                        activity.bindLatestReview(activity.dataModel.latest_review)
                        activity.binding?.descriptionView?.visibility = View.VISIBLE
                        activity.showWhyChooseThisProperty(activity.dataModel)
                        activity.showHotelAmenities(activity.dataModel)
                        activity.populateAmenities()
                        activity.setupFacilities()
                        activity.populateChargeableAmenities()
                        (activity.findCachedViewById(ViewIds.tvSeeAllAmenities) as TextView).setOnClickListener(LongStayDetailClickListener5(activity, 1))
                        activity.loadPropertyReviews(false)
                        // cancellationPolicy!! throws if it is null. It is the property slug here,
                        // and the question request is observed with the activity's lifecycle by a
                        // kind-0 LongStayObserver.
                        val slug = activity.cancellationPolicy!!
                        activity.viewModel.getPropertyQuestionAnswer(slug).observe(activity, LongStayObserver(activity, 0))

                    }

                    is Result2.Failure -> {
                        // errorResult!! throws if a failure carries no error.
                        val errorResult = resource.error
                        activity.showErrorMessage(activity, "", errorResult!!.error)
                        activity.binding?.loadingBar?.visibility = View.GONE
                        // A failure closes the screen after the error message, so the user is not
                        // left on an empty page.
                        activity.closeScreen()
                    }
                    else -> {
                        // Covers null and any other Result2 subtype. The toast uses the
                        // application context, so it can outlive the closed activity.
                        Toast.makeText(activity.applicationContext, activity.dbHelper.getLabel("ls_property_not_found"), Toast.LENGTH_SHORT).show()
                        activity.binding?.loadingBar?.visibility = View.GONE
                        activity.closeScreen()
                    }
                }
            }
            2->{
                val activity = activity as LongStayListActivity
                // Only statuses 90 and 92 are handled. Others, such as 91, are ignored.
                val baseModel = o as Resource2<*>?
                val status = baseModel?.status
                // The empty hotel entry is added only if it is missing, so repeated emissions
                // never duplicate it. It is added only when the response has list feedback.
                if (status == 90) {
                    activity.dismissProgressDialog()
                    val feedbackResponse = baseModel.data as FeedBackQuestionsResponse?
                    if (feedbackResponse != null && feedbackResponse.longstay_list_feedback != null) {
                        if (!activity.longStayPropertiesListAdapter.builder.hotels.contains(
                                activity.emptyHotel)) {
                            activity.longStayPropertiesListAdapter.builder.hotels.add(activity.emptyHotel)
                            activity.longStayPropertiesListAdapter.notifyItemInserted(activity.longStayPropertiesListAdapter.builder.hotels.size)
                        }
                    }
                } else if (status == 92) {
                    // Status 92 only logs, and the list is left unchanged.
                    val preferences = activity.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Error fetching kk feedback EXCEPTION------------------" + baseModel.message))
                    }
                }
            }
3 -> {
    // Refund tracking branch. A host that is not BookingRefundStatusActivity throws here.
    val refundStatusActivity = activity as BookingRefundStatusActivity
    // This cast is non-nullable, so a null emission throws here.
    val baseModel3 = o as Resource2<*>
    // 91 shows the loader, 90 renders the refund data, 92 shows an error dialog
    when (baseModel3.status) {
        90 -> {
            (refundStatusActivity.findCachedViewById(ViewIds.pbLoading) as ProgressBar?)?.visibility = View.GONE
            // trackRefundResponse stays null when the payload is missing, empty or fails to
            // decrypt or parse. Then only the refund amount title below is set.
            var trackRefundResponse: TraceRefundResponse? = null
            val dat = baseModel3.data as DataModelResponse?
            if (dat != null && !TextUtils.isEmpty(dat.data)) {
                try {
                    val jsonData = dat.data
                    // The payload is decrypted with the key from getTmpData and parsed with Gson.
                    // Any exception is logged, not rethrown.
                    val decyptJson = AppUtil.decryptAndDecode(jsonData, refundStatusActivity.preferences.getTmpData())
                    trackRefundResponse = Gson().fromJson(decyptJson, TraceRefundResponse::class.java)
                } catch (ex: Exception) {
                    val preferences = refundStatusActivity.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(ex, AppUtil.classTag(refundStatusActivity))
                    }
                }
            }
            if (null != trackRefundResponse) {
                val booking2 = trackRefundResponse.booking
                if (null != booking2) {
                    // refundNote is set from the booking's mCountry whenever a booking is present,
                    // refundable or not.
                    refundStatusActivity.refundNote = trackRefundResponse.booking?.mCountry
                }
                // Only refundable == true takes the refund path. Null or false goes to the
                // non-refundable display.
                if (null != booking2 && booking2.refundable == true) {

                    ViewAnimationHelper.fade(500, refundStatusActivity.findCachedViewById(ViewIds2.trackRefundView) as CardView)

                    ViewAnimationHelper.fadeInTextSlow(refundStatusActivity.findCachedViewById(ViewIds.refundAmountTitleTV) as TextView)
                    val tv = refundStatusActivity.findCachedViewById(ViewIds.refundAmountTV) as TextView
                    // The currency symbol and formatted amount are joined with a space, and the
                    // whole string is URL-decoded before display.
                    tv.setText(AppUtils.urlDecode(booking2.currencySymbol + " " + AppUtils.formatCurrency(booking2.refundAmount, booking2.currency)))
                    ViewAnimationHelper.fadeInTextSlow(refundStatusActivity.findCachedViewById(ViewIds.refundAmountTV) as TextView)
                    if (null != trackRefundResponse.refundDetailModel) {

                        refundStatusActivity.cancellationData = trackRefundResponse.refundDetailModel!!

                    }
                    // refund!! throws if the list is null. The timeline adapter gets a status and
                    // entries only when the list is non-empty.
                    if (trackRefundResponse.refund!!.isNotEmpty()) {
                        refundStatusActivity.refundStatusTimeLineAdapter.status = trackRefundResponse.booking?.refundStatus
                        refundStatusActivity.refundStatusTimeLineAdapter.setRefunds(trackRefundResponse.refund)
                        try {
                            if (trackRefundResponse.refund!!.isNotEmpty()) {
                                // pendingText takes the value of the last refund entry.
                                refundStatusActivity.pendingText = trackRefundResponse.refund!![trackRefundResponse.refund!!.lastIndex].value
                            }
                            // The "###" placeholder in the title label is replaced by the user's
                            // first name. A missing label leaves the title untouched, and any
                            // exception in this block is only logged.
                            if (refundStatusActivity.preferences.isLoggedIn && !refundStatusActivity.preferences.loginUser?.firstName.isNullOrEmpty()) {
                                // set user name in title text
                                val refundTimeLineTitleTVText = refundStatusActivity.dbHelper.getLabel("bk_refund_timeline_title")
                                if (refundTimeLineTitleTVText != null) {
                                    val refundTimeLineTitleTVTextFinal: String = refundTimeLineTitleTVText.replace("###", refundStatusActivity.preferences.loginUser?.firstName!!, false)
                                    (refundStatusActivity.findCachedViewById(ViewIds.refundTimeLineTitleTV) as TextView?)?.setText(refundTimeLineTitleTVTextFinal)
                                    ViewAnimationHelper.fade(500, refundStatusActivity.findCachedViewById(ViewIds.refundTimeLineTitleTV) as TextView)
                                }
                            }
                        } catch (e: Exception) {
                            val preferences = refundStatusActivity.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(refundStatusActivity), "exception", e)
                            }
                        }
                    }
                    // The comparison ignores case, so "SUCCESS" also shows the booking's own
                    // success text. Any other status shows the generic in-progress label.
                    if ("success".equals(booking2.refundStatus, true)) {
                        (refundStatusActivity.findCachedViewById(ViewIds.refundSuccessStatusMessageTV) as HtmlTextView).setTextHtml(booking2.refundSuccessText)
                    } else {
                        val message = refundStatusActivity.dbHelper.getLabel("help_refund_status_message_progress")
                        (refundStatusActivity.findCachedViewById(ViewIds.refundstatusMessageTV) as HtmlTextView).setTextHtml(message)
                    }

                    refundStatusActivity.showBookingStatus(booking2)

                    // The voucher flag is checked before the bank-details flag, so when both are
                    // set the refund-mode label wins. The button's tag holds the same label key
                    // that was applied to it.
                    if (null != trackRefundResponse.refundDetailModel && trackRefundResponse.refundDetailModel!!.mIsRefundVoucherReq) {
                        refundStatusActivity.dbHelper.setTextLabel(refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button, "lbl_select_refund_mode")
                        (refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button).visibility = View.VISIBLE
                        (refundStatusActivity.findCachedViewById(ViewIds.refundstatusMessageTV) as HtmlTextView).visibility = View.GONE
                        (refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button).tag = "lbl_select_refund_mode"
                    } else if (null != trackRefundResponse.refundDetailModel && trackRefundResponse.refundDetailModel!!.mIsBankDetailsrequired) {
                        refundStatusActivity.dbHelper.setTextLabel(refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button, "lbl_add_bank_info")
                        (refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button).visibility = View.VISIBLE
                        (refundStatusActivity.findCachedViewById(ViewIds.refundstatusMessageTV) as HtmlTextView).visibility = View.GONE
                        (refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button).tag = "lbl_add_bank_info"
                    } else {
                        (refundStatusActivity.findCachedViewById(ViewIds.btnAddSelectRefund) as Button).visibility = View.GONE
                        (refundStatusActivity.findCachedViewById(ViewIds.refundstatusMessageTV) as HtmlTextView).visibility = View.VISIBLE
                    }
                } else {
                    /* user is not eligible for any refund */
                    if (null != booking2) {
                        // Without a refund the status card turns red with a cross icon. When the
                        // user is logged in with a first name, "###" in the non-refundable message
                        // is replaced by that name. With a null booking nothing is shown.
                        refundStatusActivity.showBookingStatus(booking2)

                        ViewAnimationHelper.fade(500, refundStatusActivity.findCachedViewById(ViewIds.bookingStatusCL) as ConstraintLayout)
                        (refundStatusActivity.findCachedViewById(ViewIds.bookingStatusCL) as ConstraintLayout).setBackgroundResource(R.drawable.shape_rounded_corner_rect_red)
                        (refundStatusActivity.findCachedViewById(ViewIds2.statusIcon) as ImageView).setImageResource(R.drawable.ic_red_cross_in_ring)


                        var nonRefundableMsg = refundStatusActivity.dbHelper.getLabel("help_refund_status_message_nonrefundable")



                        if (refundStatusActivity.preferences.isLoggedIn && !refundStatusActivity.preferences.loginUser?.firstName.isNullOrEmpty()) {
                            // set user name in title text
                            nonRefundableMsg = nonRefundableMsg.replace("###", refundStatusActivity.preferences.loginUser?.firstName!!, false)
                        }


                        (refundStatusActivity.findCachedViewById(ViewIds.refundstatusMessageTV) as HtmlTextView).setTextHtml(nonRefundableMsg)

                    }
                }

            }
            // Runs for every status-90 emission, including one whose parse failed. A non-empty
            // response title is passed to setTextLabel in place of the default "bk_refund_amount"
            // key.
            val refundAmountLabel = trackRefundResponse?.refundAmountTitle
            if (!TextUtils.isEmpty(refundAmountLabel)) {
                refundStatusActivity.dbHelper.setTextLabel(refundStatusActivity.findCachedViewById(ViewIds.refundAmountTitleTV) as TextView, trackRefundResponse!!.refundAmountTitle!!
                )
            } else {
                refundStatusActivity.dbHelper.setTextLabel(refundStatusActivity.findCachedViewById(ViewIds.refundAmountTitleTV) as TextView, "bk_refund_amount")

            }
        }
        // Status 91 only reveals the progress bar. Its content arrives with a later emission.
        91 -> {
            (refundStatusActivity.findCachedViewById(ViewIds.pbLoading) as ProgressBar?)?.visibility = View.VISIBLE
        }
        92 -> {
            (refundStatusActivity.findCachedViewById(ViewIds.pbLoading) as ProgressBar?)?.visibility = View.GONE
            // The error dialog's callback is a DispatchingCallback2 with selector 12.
            UiUtils.showAlertDialog(refundStatusActivity, "", refundStatusActivity.dbHelper.getLabel("ad_error_occured"), false, DispatchingCallback2(refundStatusActivity, 12), false)
        }

    }
}
            4-> {

                val activity = activity as BookingsDetailActivity
                // Null or empty strings are ignored, so the logo keeps whatever it showed before.
                val imageUrl = o as String?
                if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                    GlideImageLoader.loadCroppedImage(activity, imageUrl, activity.logoImage2, false)
                }
            }

            5-> {

                val activity = activity as RefundModeActivity
                // Bank list branch. Status 91 shows the progress bar, 90 hides it and loads the
                // list, and 92 only hides it.
                val baseModel = o as Resource2<*>?
                when (baseModel?.status) {
                    91 -> {
                        activity.binding.progressBar.visibility = View.VISIBLE
                    }

                    90 -> {
                        activity.binding.progressBar.visibility = View.GONE
                        val responseModel = baseModel.data as DataModelResponse?
                        var bankListResponse: UserBankListResponse? = null
                        // Same decrypt-and-parse pattern as the refund branch, with the key from
                        // getTmpData. Failures are logged and leave bankListResponse null.
                        if (null != responseModel && !TextUtils.isEmpty(responseModel.data)) {
                            try {
                                val jsonData = responseModel.data
                                val decyptJson = AppUtil.decryptAndDecode(jsonData, activity.preferences.getTmpData())
                                bankListResponse = Gson().fromJson(decyptJson, UserBankListResponse::class.java)
                            } catch (ex: Exception) {
                                val preferences = activity.preferences
                                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(ex, AppUtil.classTag(activity))
                                }
                            }
                        }
                        // Banks are appended to the adapter's existing items, not replacing them.
                        // A null or empty list leaves the adapter untouched, and
                        // notifyDataSetChanged redraws every row.
                        bankListResponse?.let {
                            if (it.userBankList != null) {
                                if (it.userBankList?.size!! > 0) {
                                    val list = it.userBankList
                                    if (list != null) {
                                        activity.refundAdapter.items.addAll(list)
                                        activity.refundAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                    92 -> {
                        activity.binding.progressBar.visibility = View.GONE
                    }
                }
            }

            6-> {
                val activity = activity as SplashActivity
                // Only Resource.Success is handled, and a null model stores nothing.
                val listResource = o as Resource<*>?
                if (listResource is Resource.Success<*>) {
                    val model = listResource.data as HomeOnBoardingModel?
                    model?.let {
                        activity.preferences.saveHomeOnBoarding(it.pages)
                    }
                }
            }
            7-> {

                val activity = activity as HelpActivity
                // Help bookings branch. Status 91 shows a wait dialog, 90 binds the data and 92
                // shows an empty booking list.
                val baseModel = o as Resource2<*>?
                when (baseModel?.status) {
                    91 -> {
                        activity.showWaitDialog(false)
                    }

                    90 -> {
                        // isPendingFlow is set on both 90 and 92, even when the model is null and
                        // nothing else changes.
                        activity.isPendingFlow = true
                        val model = baseModel.data as HelpBookingModel?
                        if (model != null) {
                            val booking = model.upcoming_booking
                            if (booking != null) {
                                activity.binding.setBooking(booking)
                            }

                            // The cast requires all_booking to be an ArrayList at runtime. A null
                            // list dismisses the progress dialog and shows the new-user state
                            // instead.
                            val bookings = model.all_booking
                            if (bookings != null) {
                                activity.showBookings(bookings as ArrayList<UpcomingBooking>, false)
                            } else {
                                activity.dismissProgressDialog()
                                activity.showNewUserState()
                            }
                        }
                    }
                    92 -> {
                        activity.isPendingFlow = true
                        // showBookings receives null on error, so that method handles the no-data
                        // case.
                        activity.showBookings(null, false)
                        val preferences = activity.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Error fetching HelpBookingModel observerBooking EXCEPTION------------------" + baseModel.message))
                        }
                    }
                }
            }

            else -> {
                // Every kind not listed above treats the host as MoreFragment, and the cast throws
                // for any other host.
                val fragment = activity as MoreFragment
                val data = o as RedClubLoyaltyData?
                if (fragment.preferences.isLoggedIn && data != null) {
                    if (!data.tierName.isNullOrEmpty() && !data.pointBalance.isNullOrEmpty()) {
                        // fetch the "lbl_points" label and hand it to the tier text updater
                        val dbHelper = fragment.dbHelper
                        // With both tier name and point balance present, the points label is
                        // fetched through LabelLoader and LoyaltyTierTextUpdater writes the tier
                        // text. Otherwise the default discount label is shown.
                        val tierTextUpdater = LoyaltyTierTextUpdater(fragment, data)
                        LabelLoader.fetchLabel(fragment, "lbl_points", tierTextUpdater)
                    } else {
                        fragment.dbHelper.setTextLabel(fragment.descriptionTv, "lbl_extra_ten_perc_discount")

                    }
                    if (!data.homePageBannerUrl.isNullOrEmpty()) {
                        // The background is cleared before the banner image loads into the same
                        // view.
                        fragment.loyaltyClubImage.background = null
                        GlideImageLoader.loadWhatsNewImage(fragment.loyaltyClubImage, data.homePageBannerUrl, false)
                    }

                    // The club icon is only ever made visible here. Without a tier icon it keeps
                    // its previous visibility.
                    if (!data.tierIcon.isNullOrEmpty()) {
                        fragment.clubIcon.visibility = View.VISIBLE
                        GlideImageLoader.loadActivityImage(fragment.clubIcon.context as Activity, data.tierIcon, fragment.clubIcon)
                    }
                } else {
                    fragment.dbHelper.setTextLabel(fragment.descriptionTv, "lbl_extra_ten_perc_discount")

                }
            }
        }
    }
}
