/*
 * Sends each observed value to one of several screen-specific handlers chosen by reactKind, and
 * casts refData to the activity, fragment or dialog that kind expects. Both values are fixed at
 * construction, so one instance serves one screen and one request. Kind 0 treats the value as an
 * image URL. Every other kind casts it to Resource2 and branches on its status to show or dismiss
 * a wait dialog, save data, fill views or open a result dialog. Any reactKind outside 0 to 6 goes
 * to the VocInstructionsActivity handler, and a refData of the wrong type for its kind fails the
 * cast with ClassCastException.
 */
package unnamed

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PopularAreaData
import com.belmelio.app.model.PromoModel
import com.belmelio.app.model.ReviewQuestionsModel
import com.belmelio.app.model.createchannelmodel.ChannelResponse
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.util.CrashlyticsCustomException

import java.util.Objects

import com.google.gson.Gson
// The flag is accepted but not used.
class ActivityObserver(
    val reactKind: Int,
    val refData: Any,
    flag: Boolean
) : androidx.lifecycle.Observer<Any?> {

    /**
     * Takes the reference first and the kind second, reorders them for the primary constructor and
     * passes false for flag.
     */
    constructor(refData: Any, reactKind: Int) : this(reactKind, refData, false)

    // Resource status codes: 90 success, 91 loading, 92 error.
    override fun onChanged(data: Any?) {

        // reactKind picks both the handler and the type refData must have; for example, an
        // observer built with kind 4 must hold a HomeFragment.
        when (reactKind) {
            0 -> {
                val ref = refData as BookingSummaryActivity
                val imageUrl = data as String?

                if (imageUrl != null && !TextUtils.isEmpty(imageUrl))
                    // Runs only for a non-null, non-empty URL, which is loaded into the activity's
                    // calendarIcon view.
                    GlideImageLoader.loadCroppedImage(ref, imageUrl, ref.calendarIcon, false)
            }

            1 -> {
                val ref = refData as BookingsDetailActivity
                val resource = data as Resource2<*>
                // This when has no else branch, so any status other than the three codes leaves
                // the screen unchanged.
                when (resource.status) {
                    90 -> {
                        ref.dismissProgressDialog()
                        // Success first closes the progress dialog and then calls
                        // fetchBookingDetails to load the booking again.
                        ref.fetchBookingDetails()
                    }
                    91 -> {
                        ref.showWaitDialog(false)
                    }
                    92 -> {
                        ref.dismissProgressDialog()
                    }
                }

            }

            2 -> {
                val ref = refData as PromoCodeActivity
                val resource = data as Resource2<*>
                when (resource.status) {
                    90 -> {
                        ref.dismissProgressDialog()
                        val promoModel = resource.data as PromoModel?
                        val dialog = Dialog(ref, R.style.DialogThemeWhite)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_info)
                        dialog.setCanceledOnTouchOutside(false)
                        var successMsg = ref.dbHelper.getLabel("dialog_refund_summary")
                        ref.dbHelper.setTextLabel(dialog.findViewById<TextView>(R.id.dialog_title), "dialog_congratulations")
                        ref.dbHelper.setTextLabel(dialog.findViewById<Button>(R.id.startBookingBtn), "start_booking_text")
                        if (promoModel != null) {
                            // The # placeholder in the summary label becomes the currency plus the
                            // promo value cut to an integer; with currency USD and promoValue
                            // 12.75 it reads USD 12.
                            successMsg = successMsg.replace("#", promoModel.currency + " " + promoModel.promoValue?.toInt())
                            dialog.findViewById<TextView>(R.id.dialogSummary).text = successMsg
                        }

                        val window = dialog.window
                        Objects.requireNonNull(window)!!.setGravity(Gravity.CENTER)
                        // The dialog is 90 percent of the screen width, cut to whole pixels (972
                        // for a width of 1080), and its height wraps its content.
                        window!!.setLayout((BelmeLioApp.screenWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                        // When isKoolKost is set, the start button gets the kool_kost_theme_color
                        // background.
                        if (ref.isKoolKost)
                            dialog.findViewById<Button>(R.id.startBookingBtn)
                                .setBackgroundColor(ref.resources.getColor(R.color.kool_kost_theme_color))

                        dialog.findViewById<Button>(R.id.startBookingBtn)
                            .setOnClickListener(DialogClickListener(3, dialog, ref))
                        dialog.setOnCancelListener(PromoCodeCancelListener(ref))
                        dialog.setOnShowListener(PromoCodeDialogListener(ref))
                        // Without a promo model the dialog is set up but never shown, though the
                        // progress dialog has already been dismissed.
                        if (promoModel != null)
                            dialog.show()
                    }
                    91 -> {
                        ref.showWaitDialog(true)
                    }
                    92 -> {
                        ref.dismissProgressDialog()
                        // On error, promoApplied is set to true before the error dialog shows
                        // resource.message.
                        ref.promoApplied = true
                        ref.showErrorDialog(ref, "", resource.message)
                    }
                }

            }

            3 -> {
                // Only BaseActivity members are used below, so the reference is widened right
                // after the cast.
                val ref: BaseActivity = refData as RefundModeActivity
                // The cast allows null; a null emission gives a null status that matches no
                // branch, so nothing happens.
                val resource = data as Resource2<*>?
                val status = resource?.status
                if (status == 91)
                    ref.showWaitDialog(false)
                else if (status == 90) {
                    ref.dismissProgressDialog()
                    // On success, a popup that cannot be cancelled shows the bank-details-saved
                    // label with its icon stretched to fill its bounds, and an OK button whose
                    // callback is CallbackAdapter2 with code 13.
                    PopupDialogBuilder(ref).let {
                        it.isCancelable = false
                        it.iconRes = R.drawable.ic_bank_details_bg
                        it.isIconShow = true
                        it.scaleType = ImageView.ScaleType.FIT_XY
                        it.message = ref.dbHelper.getLabel("bd_bank_details_saved_message")
                        it.positiveText = ref.dbHelper.getLabel("ad_ok")
                        it.callback = CallbackAdapter2(ref, 13)
                        it.show()
                    }
                } else if (status == 92)
                    ref.dismissProgressDialog()
            }

            4 -> {
                val ref = refData as HomeFragment
                val resource = data as Resource2<*>
                when (resource.status) {
                    90 -> {
                        // Success stores the popular area data in preferences, and that data may
                        // be null because the cast allows it; this kind has no loading branch.
                        ref.preferences.savePopularAreaData(resource.data as PopularAreaData?)
                    }
                    92 -> {
                        // Errors are logged only for a logged-in user, with the class tag and the
                        // resource message put into the exception text.
                        if (ref.preferences != null && ref.preferences!!.isLoggedIn)
                            ErrorLogger2.logApiError(
                                AppUtil.classTag(ref),
                                CrashlyticsCustomException("Error fetching HomeFragment fetchPopularAreaByCitySearch  EXCEPTION------------------" + resource.message)
                            )
                    }
                }
            }

            5 -> {
                val ref = refData as RateBookingDialog
                val resource = data as Resource2<*>
                when (resource.status) {
                    90 -> {
                        // Success hides the loading indicator whether or not the payload holds
                        // questions.
                        ref.view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility =
                            View.GONE
                        val reviewQuestionsModel = resource.data as ReviewQuestionsModel?
                        val questions = reviewQuestionsModel?.retrieveResponseData()?.questions
                        // The questions are stored on the dialog even when null, and in that case
                        // the star1 check below skips filling the lists.
                        ref.questions = questions

                        // The rating bar is enabled once the questions request succeeds.
                        ref.view?.findViewById<RatingBar>(R.id.ratingBar)?.isEnabled = true

                        // Each of the five option adapters gets the highlight colour for its star
                        // level, star1 to star5, and the whole colour set is kept in otherLabel.
                        reviewQuestionsModel?.retrieveResponseData()?.starColor?.let { starColors ->
                            ref.otherLabel = starColors
                            ref.firstOptionsAdapter?.highlightColor = starColors.star1
                            ref.secondOptionsAdapter?.highlightColor = starColors.star2
                            ref.thirdOptionsAdapter?.highlightColor = starColors.star3
                            ref.fourthOptionsAdapter?.highlightColor = starColors.star4
                            ref.fifthOptionsAdapter?.highlightColor = starColors.star5
                        }

                        reviewQuestionsModel?.retrieveResponseData()?.starText?.let { starText ->
                            ref.selectedLabel = starText
                        }
                        // Lists are filled only when star1 questions exist; addAll appends to any
                        // feedbacks the adapter already holds, and each adapter is then told to
                        // redraw.
                        ref.questions?.star1?.let {
                            // The options list starts with fifthOptionsAdapter attached.
                            ref.view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = ref.fifthOptionsAdapter
                            ref.firstOptionsAdapter?.let { firstOptionsAdapter ->
                                firstOptionsAdapter.feedbacks.addAll(ref.questions?.star1!!)
                                firstOptionsAdapter.notifyDataSetChanged()
                            }
                            ref.secondOptionsAdapter?.let { secondOptionsAdapter ->
                                secondOptionsAdapter.feedbacks.addAll(ref.questions?.star2!!)
                                secondOptionsAdapter.notifyDataSetChanged()
                            }
                            ref.thirdOptionsAdapter?.let { thirdOptionsAdapter ->
                                thirdOptionsAdapter.feedbacks.addAll(ref.questions?.star3!!)
                                thirdOptionsAdapter.notifyDataSetChanged()
                            }
                            ref.fourthOptionsAdapter?.let { fourthOptionsAdapter ->
                                fourthOptionsAdapter.feedbacks.addAll(ref.questions?.star4!!)
                                fourthOptionsAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    91 -> {
                        // Loading shows the indicator; the error branch below only hides it again
                        // and shows no message.
                        ref.view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility =
                            View.VISIBLE
                    }
                    92 -> {
                        ref.view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility =
                            View.GONE
                    }
                }
            }

            // Works like kind 4 but for NewHomeFragment, and reads preferences without a null
            // check.
            6 -> {
                val ref = refData as NewHomeFragment
                val popularAreaDataResource = data as Resource2<*>
                when (popularAreaDataResource.status) {
                    90 -> {
                        val model = popularAreaDataResource.data as PopularAreaData?
                        ref.preferences.savePopularAreaData(model)
                    }
                    92 -> {
                        if (ref.preferences.isLoggedIn) {

                            ErrorLogger2.logApiError(
                                AppUtil.classTag(ref),
                                CrashlyticsCustomException("Error fetching HomeFragment fetchPopularAreaByCitySearch  EXCEPTION------------------" + popularAreaDataResource.message)
                            )
                        }
                    }
                }
            }

            else -> {
                val ref = refData as VocInstructionsActivity
                val resource = data as Resource2<*>
                when (resource.status) {
                    90 -> {
                        ref.dismissProgressDialog()
                        // The data field of the payload holds an encoded string that must be
                        // decrypted before it can be parsed.
                        val apiEncData = (resource.data as DataModelResponse?)?.data
                        var decryptChannelResponse: String? = null
                        if (apiEncData != null)
                            // Decryption uses ref.mPref.getTmpData() and runs only when the response
                            // carries data; otherwise null goes to fromJson.
                            decryptChannelResponse = AppUtil.decryptAndDecode(apiEncData, ref.mPref.getTmpData())
                        // Gson returns null for a null input string, so a missing payload gives a
                        // null channelResponse, which the checks below allow for.
                        val channelResponse =
                            Gson().fromJson(decryptChannelResponse, ChannelResponse::class.java)
                        Logger3.log(ref.logTag, "SUCCESS==>" + channelResponse?.channel_url)
                        try {
                            // The channel is opened only when the response exists, reports success
                            // and has a non-empty channel_url.
                            if (channelResponse != null && channelResponse.success && !TextUtils.isEmpty(channelResponse.channel_url)) {
                                ref.openGroupChannel(channelResponse.channel_url)
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown while opening the channel are caught here and
                            // logged only for a logged-in user.
                            if (ref.mPref != null && ref.mPref.isLoggedIn) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(ref), e.message, e)
                            }
                        }
                    }
                    91 -> {
                        // Loading is logged before the wait dialog appears; an error only logs and
                        // dismisses the progress dialog.
                        Logger3.log(ref.logTag, "LOADING==>")
                        ref.showWaitDialog(true)
                    }
                    92 -> {
                        Logger3.log(ref.logTag, "ERROR==>")
                        ref.dismissProgressDialog()
                    }
                }

            }
        }
    }
}
