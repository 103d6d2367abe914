/*
 * Shows a dimmed, fade-animated, cancelable dialog after a loyalty purchase, configured by three
 * string arguments that onCreate copies into fields. onCreateView inflates the layout, checks the
 * required child views one by one and builds the binding, throwing if any is missing.
 * onViewCreated then requests five text labels, loads the tier icon, shows the profile button only
 * for sources containing "homepage", attaches its click handler, and schedules a delayed runnable
 * when no source was given. The binding is assigned only in onCreateView, so every later use goes
 * through null-safe calls.
 */
package com.belmelio.app.ui.loyalty.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.dialog.BaseDialogFragment
import unnamed.ClickDispatcher8
import unnamed.DispatchRunnable6
import unnamed.GlideImageLoader
import unnamed.LabelLoader
import unnamed.LoyaltyDialogTextBinder
import unnamed.LoyaltyPurchaseSuccessBinding

import androidx.viewbinding.ViewBindings
class LoyaltyPurchaseSuccessDialog : BaseDialogFragment() {

    /**
     * Stays null until onCreateView finds all required views; it wraps the root and only four of
     * the checked children.
     */
    var binding: LoyaltyPurchaseSuccessBinding? = null

    companion object {

        const val KEY_SOURCE = "source"
        const val KEY_TIER_NAME = "tier_name"
        const val KEY_TIER_ICON = "tier_icon"
        const val DEFAULT_VALUE = ""
        const val TAG = "LoyaltyPurchaseSuccessDialog"
    }

    /**
     * Each keeps the empty default when there is no arguments bundle or the key is absent;
     * onViewCreated branches on whether source and tierIcon are empty.
     */
    var source = DEFAULT_VALUE
    var tierName = DEFAULT_VALUE
    var tierIcon = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            source = getString(KEY_SOURCE, DEFAULT_VALUE)
            tierName = getString(KEY_TIER_NAME, DEFAULT_VALUE)
            tierIcon = getString(KEY_TIER_ICON, DEFAULT_VALUE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            if (it.attributes != null) {
                val lp: WindowManager.LayoutParams = it.attributes
                // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone;
                // together with dimAmount 0.8 the content behind is darkened heavily.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.8F
                lp.windowAnimations = R.style.FadeDialog
                it.attributes = lp
                // The transparent window background leaves only the inflated layout's own drawing
                // visible.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Both a back press and a tap outside the card close the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_loyalty_purchase_dialog, container, false)
        // Every view of the layout must be present; the first missing one is reported by its ID
        var missingId = R.id.btnVisitRedClubProfile
        val btnVisitRedClubProfile = ViewBindings.findChildViewById(view, R.id.btnVisitRedClubProfile) as Button?
        if (btnVisitRedClubProfile != null) {
            missingId = R.id.clParent
            if ((ViewBindings.findChildViewById(view, R.id.clParent) as ConstraintLayout?) != null) {
                // For example, if clParent exists but cvImage does not, missingId was last set to
                // R.id.cvImage here, so the exception names cvImage.
                missingId = R.id.cvImage
                if ((ViewBindings.findChildViewById(view, R.id.cvImage) as CardView?) != null) {
                    missingId = R.id.imgLoyaltyTier
                    val imgLoyaltyTier = ViewBindings.findChildViewById(view, R.id.imgLoyaltyTier) as ImageView?
                    if (imgLoyaltyTier != null) {
                        missingId = R.id.lottie_celebration
                        // clParent, cvImage and lottie_celebration are checked for presence only
                        // and are not stored in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.lottie_celebration) as LottieAnimationView?) != null) {
                            missingId = R.id.txtDescription
                            val txtDescription = ViewBindings.findChildViewById(view, R.id.txtDescription) as AppCompatTextView?
                            if (txtDescription != null) {
                                missingId = R.id.txtTitle
                                val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as AppCompatTextView?
                                if (txtTitle != null) {
                                    // The cast expects the layout's root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = LoyaltyPurchaseSuccessBinding(
                                        root,
                                        btnVisitRedClubProfile,
                                        imgLoyaltyTier,
                                        txtDescription,
                                        txtTitle
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are requested only while the host activity is alive; otherwise the texts stay as
        // inflated.
        activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let { activity ->
            LabelLoader.fetchLabels(
                activity,
                arrayListOf(
                    "congrats_your_are_upgrade",
                    "enjoy_your_redclub_benifit",
                    "lbl_loyalty_discount_extra",
                    "visit_redclub_profile",
                    "lbl_congrats_redclub_member"
                ),
                LoyaltyDialogTextBinder(this)
            )
        }

        // An empty tierIcon skips the load and leaves imgLoyaltyTier untouched.
        if (!TextUtils.isEmpty(tierIcon)) {
            binding?.let {
                GlideImageLoader.loadSaleBanner(
                    it.imgLoyaltyTier.context,
                    tierIcon,
                    it.imgLoyaltyTier
                )
            }
        }

        // The match is case-sensitive: "homepage_banner" shows the button, while "Homepage" or an
        // empty source hides it.
        if (!TextUtils.isEmpty(source) && source.contains("homepage", ignoreCase = false)) {
            binding?.btnVisitRedClubProfile?.visibility = View.VISIBLE
        } else {
            binding?.btnVisitRedClubProfile?.visibility = View.GONE
        }

        // The listener is set whatever the visibility, but a GONE button cannot receive taps.
        binding?.btnVisitRedClubProfile?.setOnClickListener(ClickDispatcher8(this, 10))

        if (TextUtils.isEmpty(source)) {
            // Runs on the main looper after 3000 ms only when no source was passed; the Handler is
            // created here and not stored.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable6(this, 21), 3000L)
        }
    }
}
