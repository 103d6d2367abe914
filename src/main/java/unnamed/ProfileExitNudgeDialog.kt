/*
 * Builds and shows a confirmation dialog from the dialog_profile_screen layout, checking that each
 * required child view exists before wrapping them in a ProfileExitDialogBinding. Texts come from
 * dbHelper labels, a warning animation is set, and the two buttons forward to the caller's
 * Listener. A "viewed" analytics event is sent just before show(), and trackClick sends "clicked"
 * events with a caller-supplied purpose. Failures in label setup and analytics are caught, and
 * logged only when Crashlytics is enabled. onStart sizes the window to 90% of the screen width.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp

/**
 * Dialog shown when user tries to exit the profile page with unsaved changes.
 */
class ProfileExitNudgeDialog(
        val activity: Activity?,
        val listener: Listener,
        discount: Double?
) : BaseDialog(activity) {
    /**
     * Assigned once in init; all later view access goes through it.
     */
    lateinit var binding: ProfileExitDialogBinding

    /**
     * All setup runs in the constructor, so creating the dialog also shows it when the activity
     * allows.
     */
    init {

        val layoutInflater1 = layoutInflater
        // Inflated without a parent, so the root's own layout_ size attributes are not applied;
        // onStart sets the width instead.
        val inflate: View = layoutInflater1.inflate(R.layout.dialog_profile_screen, null, false)

        // Every required view of the layout must be present, otherwise inflation fails
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        // barrier1 and dialogCv are only checked for presence and are not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(inflate, R.id.barrier1) as Barrier?) == null) missingView(R.id.barrier1)
        if ((ViewBindings.findChildViewById<View>(inflate, R.id.dialogCv) as CardView?) == null) missingView(R.id.dialogCv)
        val errorIv = ViewBindings.findChildViewById<View>(inflate, R.id.dialogErrorIv) as LottieAnimationView?
                ?: missingView(R.id.dialogErrorIv)
        val negativeBtn = ViewBindings.findChildViewById<View>(inflate, R.id.dialogNgtvBtn) as TextView?
                ?: missingView(R.id.dialogNgtvBtn)
        val positiveBtn = ViewBindings.findChildViewById<View>(inflate, R.id.dialogPstvBtn) as Button?
                ?: missingView(R.id.dialogPstvBtn)
        val dialogSummary = ViewBindings.findChildViewById<View>(inflate, R.id.dialogSummary) as TextView?
                ?: missingView(R.id.dialogSummary)
        val dialogTitle = ViewBindings.findChildViewById<View>(inflate, R.id.dialogTitle) as TextView?
                ?: missingView(R.id.dialogTitle)
        // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
        binding = ProfileExitDialogBinding(inflate as ConstraintLayout, errorIv, negativeBtn, positiveBtn, dialogSummary, dialogTitle)

        setContentView(binding.root)

        val whichDialog = "save_info_dialog"
        
        if (whichDialog == "save_info_dialog") {
            val dbHelper = this.dbHelper
            try {
                dbHelper.setTextLabel(binding.dialogTitle, "profile_dialog_back_title")
                dbHelper.setTextLabel(binding.positiveBtn, "save_information")

                val summaryLabel = dbHelper.getLabel("profile_dialog_summary")
                val summaryLabelDiscount = dbHelper.getLabel("profile_dialog_summary_discount")
                
                // Apply discount logic if available
                if (discount != null && discount > DEFAULT_VALUE && context != null
                        && "C".equals("T", ignoreCase = true)) {
                    // The discount is truncated, not rounded: 12.9 becomes "12". That string
                    // replaces every "#" in the discount label, and the result replaces every "#"
                    // in the summary, so "Get #" with "#% off" yields "Get 12% off".
                    val discountValueStr = discount.toInt().toString()
                    val discountLabel = summaryLabelDiscount.replace("#", discountValueStr, false)
                    val textFormat = summaryLabel.replace("#", discountLabel, false)

                    binding.dialogSummary.applyCustomFont(textFormat, discountLabel, "manrope_bold.ttf", context)

                    binding.dialogSummary.setVisible(true)
                    dbHelper.setTextLabel(binding.negativeBtn, "profile_dialog_negative")
                } else {
                    // Without a qualifying discount, the summary is hidden and the negative button
                    // takes the exit label.
                    dbHelper.setTextLabel(binding.negativeBtn, "exit_popup_exit_btn")
                    binding.dialogSummary.setVisible(false)
                }
                
                binding.errorIv.setAnimation(R.raw.warning)
                // The buttons only notify the listener; neither one dismisses the dialog here.
                binding.positiveBtn.setOnClickListener { listener.onConfirm() }
                binding.negativeBtn.setOnClickListener { listener.onDismiss() }
            } catch (e: Exception) {
                // The exception is swallowed either way; it is only logged when Crashlytics is
                // enabled.
                if (appPreference.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                }
            }
            
            // Shows only if the activity exists, is not finishing and the dialog is not already
            // showing; an analytics failure is caught, so show() still runs.
            if (activity != null && !activity.isFinishing && !isShowing) {
                try {
                    val data = hashMapOf<String, String>()
                    data.put("type", "viewed")
                    data.put("Purpose", "seen")
                    AnalyticsUtils3.trackEventMap("profilepage_exit_nudge_popup", data)
                } catch (e: Exception) {
                    if (appPreference.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(e, AppUtil.classTag(this))
                    }
                }
                show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val params = window?.attributes
            // Width is 90% of BelmeLioApp.screenWidth, truncated: 1080 px gives 972. The !! relies
            // on the window check above.
            params!!.width = (BelmeLioApp.screenWidth * 0.9f).toInt()
            window?.attributes = params
        }
    }

    /**
     * Uses the same event name as the viewed event, with type "clicked" and the given purpose;
     * errors are handled like the other analytics call.
     */
    fun trackClick(purpose: String) {
        try {
            val data = hashMapOf<String, String>()
            data.put("type", "clicked")
            data.put("Purpose", purpose)
            AnalyticsUtils3.trackEventMap("profilepage_exit_nudge_popup", data)
        } catch (e: Exception) {
            if (appPreference.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logException(e, AppUtil.classTag(this))
            }
        }
    }

    /**
     * Empty body: focus changes do nothing here and the superclass method is not called.
     */
    override fun onWindowFocusChanged(status: Boolean) {}

    /**
     * Listener interface for dialog button actions.
     */
    interface Listener {
        /**
         * Called when the positive button is clicked.
         */
        fun onConfirm()
        /**
         * Called when the negative button is clicked.
         */
        fun onDismiss()
    }

    companion object {
        /**
         * A discount must be strictly greater than this, so 0 or a negative value counts as no
         * discount.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
