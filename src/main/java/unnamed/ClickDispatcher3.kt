/*
 * Routes one click to one of fourteen handlers, picked by the caseIndex given at construction. The
 * owner and argument values are cast to the types that case expects, so each construction site
 * must pass a matching pair. Some cases pass the click on to an adapter, holder or listener.
 * Others build bottom dialogs from an activity's room or bundle data, or start network calls whose
 * results come back through callbacks and LiveData observers. Any index outside 1 to 13 goes to
 * the chat file branch.
 */
package unnamed

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.BundleData
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.DealCity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.FileMessage

import java.util.Objects

import org.json.JSONObject

/**
 * owner and argument are untyped and cast with as inside each case, so a wrong pair passes
 * construction but throws ClassCastException when the view is tapped.
 */
class ClickDispatcher3(val caseIndex: Int, val owner: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(caseIndex) {
 // Case 1 hands the tapped city to the holder's listener without any position check.
 1 -> { val holder = owner as TopLocationAdapter.LocationViewHolder
               val city = argument as DealCity
               holder.listener.onItemClick(city)
                    }
 // The price text is cast as nullable, so a null owner reaches the check below and the tap does
 // nothing.
 2 -> { val text = owner as String?
              val activity = argument as LongStayRoomDetails
              // The dialog is built only when both the price text and the activity's roomType are
              // non-null; otherwise the click has no effect.
              if (text != null) {
              val room = activity.roomType
              if (room != null) {
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_room_price_details)
            dialog.getWindow()!!.setGravity(Gravity.BOTTOM)
            dialog.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The dialog is shown before its views are filled; the lookups below work on the
            // content view already set above.
            dialog.show()
            // The shared price layout is cut down here: the coupon and club labels, the club
            // value, two divider lines and the edit link are all hidden.
            dialog.findViewById<TextView>(R.id.tv_coupon_applied_label).setVisibility(View.GONE)
            dialog.findViewById<TextView>(R.id.tv_redclub_applied_label).setVisibility(View.GONE)
            dialog.findViewById<View>(R.id.line3).setVisibility(View.GONE)
            dialog.findViewById<View>(R.id.line4).setVisibility(View.GONE)
            dialog.findViewById<TextView>(R.id.tv_edit).setVisibility(View.GONE)
            dialog.findViewById<TextView>(R.id.tv_redclub_applied_value).setVisibility(View.GONE)
            // Headings get their translated text by key through the activity's dbHelper.
            activity.dbHelper.setTextLabel(dialog.findViewById<View>(R.id.tv_header) as TextView, "Room_and_Price_Details")
            activity.dbHelper.setTextLabel(dialog.findViewById<View>(R.id.tv_room_type) as TextView, "bk_room_type")
            activity.dbHelper.setTextLabel(dialog.findViewById<View>(R.id.tv_included_label) as TextView, "Included_in_this_Room")
            activity.dbHelper.setTextLabel(dialog.findViewById<View>(R.id.tv_total_amount_label) as TextView, "pm_total_payable_amount")
            // With tax included, a translated note in parentheses follows the price: text "1,200"
            // with note N becomes "1,200(N)".
            if(activity.countryHasTaxIncluded)
            { dialog.findViewById<TextView>(R.id.tv_price_details).text = "$text(${activity.dbHelper.getTranslation("hotel_list_booking_text2")})"
                }
            else {
                dialog.findViewById<TextView>(R.id.tv_price_details).text = text
            }
            // The summary uses only the first rate plan. The breakfast phrase always appears, the
            // pay-at-hotel phrase only when pah is set, and the refund phrase always comes last,
            // so only the earlier phrases end in ", ". Example: breakfastCount 2, pah false and
            // fullRefundable true give "<breakfast included>, <full refundable>".
            if (room.mRatePlans.size > 0) {
                var rateTitle = StringBuilder()
                rateTitle.setLength(0)
                val ratePlan = room.mRatePlans[0]
                if (ratePlan.breakfastCount > 0) {
                    rateTitle.append(activity.dbHelper.getTranslation("rp_breakfast_included"))
                    rateTitle.append(", ")
                } else {
                    rateTitle.append(activity.dbHelper.getTranslation("rp_breakfast_not_included"))
                    rateTitle.append(", ")
                }
                if (ratePlan.pah) {
                    rateTitle.append(activity.dbHelper.getTranslation("pah_available"))
                    rateTitle.append(", ")
                }
                if (ratePlan.fullRefundable) {
                    rateTitle.append(activity.dbHelper.getTranslation("full_refundable"))
                } else {
                    rateTitle.append(activity.dbHelper.getTranslation("non_refundable"))
                }
                (dialog.findViewById<View>(R.id.tv_included_value) as TextView).text = rateTitle
            }
            (dialog.findViewById<View>(R.id.tv_room_type_value) as TextView).text = room.mRoomName
            // The total comes from the first plan as well: its URL-decoded currency symbol and
            // user-formatted tariff fill the activity's priceFormat.
            if (room.mRatePlans != null && !room.mRatePlans.isEmpty()) {
                (dialog.findViewById<View>(R.id.tv_total_amount_value) as TextView).text = String.format(activity.priceFormat, AppUtils.urlDecode(room.mRatePlans.get(0).currencySymbol),
                        AppUtils.formatCurrencyForUser(activity,
                        room.mRatePlans.get(0).totalTarrif))
            }
            (dialog.findViewById<View>(R.id.ib_close) as ImageButton).setOnClickListener { dialog.dismiss() }
        }
        }

            }
 // Case 3 submits the schedule-visit contact form; agreed blocks a second submit while one attempt
 // is in progress.
 3 -> { val fragment = owner as LSScheduleVisitContactDetailsFragment
               val rootView = argument as View
               // The flag is set before any check; it is cleared again when this attempt ends in a
               // toast, so a later tap can try again.
               if (!fragment.agreed) {
                   fragment.agreed = true
                   // When offline, the else branch shows a translated toast and clears agreed.
                   if (VolleyNetworkManager.isNetworkConnected(fragment.context)) {
                       (fragment.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
                       // The analytics map is filled first. propertyName, day, visitTime and
                       // getLocation() use !!, so a null in any of them throws here before any
                       // request is sent.
                       val eventDetails = HashMap<String, Any>()
                       eventDetails.put("Category", "KOOLKOST")
                       eventDetails.put("Hotel name", fragment.propertyName!!)
                       eventDetails.put("Visit Date", fragment.day!!)
                       eventDetails.put("Visit time", fragment.visitTime!!)
                       // A missing room type from the booking session is logged as the text
                       // "null".
                       eventDetails.put("Property Type", BookingSessionHolder.getInstance().bookingSessionModel.mRoomType ?: "null")
                       eventDetails.put("type", if (fragment.videoVisit) "video call" else "free visit")

                       eventDetails.put("duration_stay", fragment.buildContactData().duration_of_stay)
                       eventDetails.put("shift_time", fragment.buildContactData().planning_to_shift)
                       eventDetails.put("negotiate_price", fragment.buildContactData().your_price)
                       eventDetails.put("current_price", fragment.buildContactData().current_price)
                       eventDetails.put("current_price_currency", fragment.currency)
                       eventDetails.put("Location", fragment.getLocation()!!)
                       eventDetails.put("question", (fragment.findCachedViewById(R.id.edQuery) as EditText).text.toString())

                       // The same event name and map go to three trackers in turn.
                       AnalyticsUtils3.logAppsFlyerEvent("contactdetails_done_clicked", eventDetails)
                       AnalyticsUtils3.trackCleverTapEvent("contactdetails_done_clicked", eventDetails)
                       AnalyticsUtils3.trackEventMap("contactdetails_done_clicked", eventDetails)

                       // The request is sent only when both calendarDate and visitTime are
                       // non-blank; otherwise an error toast shows and agreed is cleared.
                       if (!fragment.calendarDate.isNullOrBlank() && !fragment.visitTime.isNullOrBlank()) {
                           val scheduleViewModel = fragment.scheduleViewModel
                           val scheduleVideoCall = fragment.buildContactData()
                           val d = ApiClient2.apiInstanceBooking.postScheduleVisit(scheduleVideoCall)
                           d.enqueue(ScheduleVisitResultCallback(scheduleViewModel))
                           // The result reaches the fragment through ResponseObserver with
                           // rootView, tied to the view lifecycle so it stops when the view is
                           // destroyed.
                           scheduleViewModel.scheduleVisitResult.observe(fragment.viewLifecycleOwner, ResponseObserver(0, fragment, rootView))
                       } else {
                           Toast.makeText(fragment.context, fragment.dbHelper.getTranslation("ad_error_occured"), Toast.LENGTH_SHORT).show()
                           fragment.agreed = false
                       }
                   } else {
                       Toast.makeText(fragment.context, fragment.dbHelper.getTranslation("ad_no_network"), Toast.LENGTH_SHORT).show()
                       fragment.agreed = false
                   }
               }
            }
 // Case 4 logs the pay-now tap and then asks for the long-stay upcoming booking, with the result
 // given to the fragment through LiveData.
 4 -> { val fragment = owner as LSUpcomingBookingFragment
              val booking = argument as CheckInModel.Booking
              val salt = booking.mSalt
              // An analytics failure is caught, and logged only when crash reporting is on, so it
              // never stops the request below.
              try {
                  val eventDataMap = HashMap<String, Any>()
                  eventDataMap.put("Purpose", "Pay Now")
                  eventDataMap.put("Category", "KOOLKOST")
                  AnalyticsUtils3.trackCleverTapEvent("Homepage_Upcoming_Booking_Clicked", eventDataMap)
              } catch (e: Exception) {
                  if (AppPreferences.getInstance(fragment.getContext()).isCrashlyticsEnabled()) {
                      ErrorLogger2()
                      ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                  }
              }
              (fragment.findViewCached(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
              val viewModel = fragment.viewModel
              val liveData = viewModel.dataResponseLiveData
              val app = viewModel.getApplication<android.app.Application>()
              // params gets a single "data" entry holding the encrypted JSON payload.
              val params = java.util.HashMap<kotlin.String, kotlin.String>()
              val jsonObject = JSONObject()
              val rep = viewModel.dataRepository
              jsonObject.put("currency", rep.currencyUpper)
              jsonObject.put("locale", rep.locale)
              // salt is added only when the booking has one.
              if (salt != null) {
                  jsonObject.put("salt", salt)
              }
              jsonObject.put("app_version", "2.1.1")
              jsonObject.put("domain_name", rep.getDomainName())
              jsonObject.put("app_type", "android")
              // The JSON is serialized and encrypted with the stored tmp data. If that throws, the
              // error is reported only when crash reporting is on, params stays without "data",
              // and the call below still runs.
              try {
                  val objString = jsonObject.toString()
                  val tmp = AppPreferences.getInstance(app).getTmpData()
                  val keyValue = AppUtil.encryptAndEncode(objString, tmp)
                  params.put("data", keyValue)
              } catch (e: Exception) {
                  if (rep.isCrashlyticsEnabled()) {
                      ErrorLogger2()
                      AppUtils2.reportError(e, AppUtil.classTag(viewModel))
                  }
              }

              val isNetworkAvl = VolleyNetworkManager.isNetworkConnected(app)
              if (isNetworkAvl) {
                  val call = ApiClient2.apiInstanceBooking.fetchLSUpcomingBooking(params)
                  call.enqueue(UpcomingBookingCallback(viewModel))
              } else {
                  // When offline, a failure with error_id 0 and a translated message is set at
                  // once instead of making a call.
                  val errR = ErrorModel()
                  errR.error_id = 0
                  errR.error = viewModel.sessionRepository.getTranslation("ad_no_network")
                  liveData.setValue(Result2.Failure(errR, null))
              }
              // Earlier observers are removed first so repeated taps do not stack observers that
              // would each get the same result. LiveData hands its latest value to a newly active
              // observer, so the offline failure set above still arrives.
              liveData.removeObservers(fragment.viewLifecycleOwner)
              liveData.observe(fragment.viewLifecycleOwner, DispatchingObserver(fragment, 0))
            }
 // Case 5 shows a bundle's details dialog only when the bundle has a description and the activity
 // has a selected plan.
 5 -> { val activity = owner as BookingSummaryActivity
              val data = argument as BundleData
              val mData = data
              if (mData.description != null) {
            if (activity.selectedPlan != null) {
                val title = mData.title
                val plan = activity.selectedPlan?.bundleType
                val description = mData.description
                val dialog = Dialog(activity, R.style.DialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.addons_alert)
                Objects.requireNonNull<Window>(dialog.getWindow()).setGravity(Gravity.BOTTOM)
                dialog.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                (dialog.findViewById<View>(R.id.tv_name) as TextView).text = title
                (dialog.findViewById<View>(R.id.tv_description) as TextView).text = description
                val image = dialog.findViewById<ImageView>(R.id.im_title)
                if (plan != null) {
                    // The icon depends on bundleType; any other value, or a null type, leaves the
                    // layout's own image.
                    when(plan) {
                        "promo" -> image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.coupon_logo))
                        "redcash" -> image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.red_cash_logo))
                        "redclub" -> image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_red_club_rounded))
                    }
                }
                (dialog.findViewById<View>(R.id.im_close) as ImageView).setOnClickListener { dialog.dismiss() }
                // Unlike case 2, this dialog is shown only after its views are filled.
                dialog.show()
            }
        }

            }
 // Case 6 toggles the promo list. Collapsing binds only the first discount, expanding binds all of
 // them, and a null list counts as empty.
 6 -> { val aj = owner as HotelListItemViewHolder
              val model = argument as HotelModel
              if (model.isPromoExpanded) {
            model.isPromoExpanded = false
            aj.bindFirstDiscount(model.discountList ?: arrayListOf())
        } else {
            aj.bindDiscounts(model.discountList ?: arrayListOf())
            model.isPromoExpanded = true
        }
            }
 7 -> { val adapter = owner as DealCityAdapter
              val holder = argument as AdapterViewHolder
              // Posting to the view's queue means TaskRunnable2 runs after this click handler
              // returns, not during it.
              view.post(TaskRunnable2(2, adapter, view, holder))
            }
 8 -> { val adapter = owner as BookingListAdapter
              val holder = argument as RecyclerView.ViewHolder
              // The position is NO_POSITION when the holder has been removed or a layout is
              // pending, and such a click is ignored.
              if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(adapter, view, holder.getAdapterPosition())
        }
            }
 9 -> { val adapter = owner as RoomTypeAdapter2
              val holder = argument as RoomViewHolder
              val handler = adapter.selectionHandler
              // With no selection handler set, the click is dropped.
              if (handler != null) {
            handler.onItemClick(adapter, view, holder.getAdapterPosition())
        }
            }
 // The listener cast is nullable, and a null listener makes the tap a no-op.
 10 -> { val handler = owner as RefundAdapter2.RefundadapterListener?
               val holder = argument as RefundAdapter2.ItemHolder
               if(handler !=null){
                   handler.onRefundItemSelected(holder.item)
               }
            }
 11 -> { val viewHolder = owner as ReferralRewardViewHolder
               val data = argument as ReferralRewardData
               viewHolder.mListener.onRewardClicked(data)
            }
 12 -> { val fragment = owner as TodayCheckinDataFragment
               val dialog = argument as Dialog
               // The fragment is told first and the dialog is dismissed after.
               fragment.onDialogDismissed()
               dialog.dismiss()
            }
 13 -> { val ch = owner as ProfileHeaderViewHolder
               val item = argument as FieldItem
               // The profile is saved first, then removal of this field is handed to doOnIO as a
               // RemoveFieldAction.
               ch.profileSharedVm.saveProfile()
               val profileSharedVm = ch.profileSharedVm
               profileSharedVm.doOnIO(RemoveFieldAction(profileSharedVm, item))
            }
 else -> { val holder = owner as ChatCallbacks.ClickCallback
              val message = argument as FileMessage
              (holder as MessageClickListener).openFile(message) }
        }
    }
}
