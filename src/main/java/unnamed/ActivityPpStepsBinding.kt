/*
 * Holds the views of the payment-steps layout and connects them to the shared view model.
 * Construction looks up every view by id as the fields are initialised, in declaration order.
 * bindVm then subscribes to the view model with the activity as lifecycle owner. It copies text
 * values into the text views, passes image values with their ImageView to GlideImageLoader, and
 * hands payment options to a PpStepsSetupAction built for the activity. A binding comes either
 * from inflate or from bind on an existing root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.ui.pp.PpStepsActivity
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Binding of activity_pp_steps (the payment steps after a bank transfer / pay-at-store booking),
 * written by hand as the generated data binding was: the views, and bindVm, which shows the shared
 * view model's values (bank, account number, reference, countdown, instructions) as the layout's
 * expressions did.
 */
class ActivityPpStepsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val llTopLayout: ToolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.ll_top_layout))
    @JvmField val ppShimmerView: ShimmerFrameLayout = rootView.findViewById(R.id.ppShimmerView)
    @JvmField val contentLayout: NestedScrollView = rootView.findViewById(R.id.contentLayout)
    @JvmField val mainGrp: LinearLayout = rootView.findViewById(R.id.mainGrp)
    @JvmField val hotelNameTv: TextView = rootView.findViewById(R.id.hotelNameTv)
    @JvmField val checkInTv: TextView = rootView.findViewById(R.id.checkInTv)
    @JvmField val checkOutTv: TextView = rootView.findViewById(R.id.checkOutTv)
    @JvmField val stepText: TextView = rootView.findViewById(R.id.stepText)
    @JvmField val timeGroup: LinearLayout = rootView.findViewById(R.id.timeGroup)
    @JvmField val timeTitle: TextView = rootView.findViewById(R.id.timeTitle)
    @JvmField val bookingTimeRemTv: TextView = rootView.findViewById(R.id.bookingTimeRemTv)
    @JvmField val amountTitle: TextView = rootView.findViewById(R.id.amountTitle)
    @JvmField val currencyTv: TextView = rootView.findViewById(R.id.currencyTv)
    @JvmField val amountTv: TextView = rootView.findViewById(R.id.amountTv)
    @JvmField val bankIconIv: ImageView = rootView.findViewById(R.id.bankIconIv)
    @JvmField val bankNameTv: TextView = rootView.findViewById(R.id.bankNameTv)
    @JvmField val accNumberTitle: TextView = rootView.findViewById(R.id.accNumberTitle)
    @JvmField val accNumberTv: TextView = rootView.findViewById(R.id.accNumberTv)
    @JvmField val copyAccTv: TextView = rootView.findViewById(R.id.copyAccTv)
    @JvmField val bookingRefGroup: LinearLayout = rootView.findViewById(R.id.bookingRefGroup)
    @JvmField val bookingRefNumTitle: TextView = rootView.findViewById(R.id.bookingRefNumTitle)
    @JvmField val bookingRefNumTv: TextView = rootView.findViewById(R.id.bookingRefNumTv)
    @JvmField val paymentInstructionsTitle: TextView = rootView.findViewById(R.id.paymentInstructionsTitle)
    @JvmField val instructionIv: ImageView = rootView.findViewById(R.id.instructionIv)
    @JvmField val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    @JvmField val btmBtnGrp: LinearLayout = rootView.findViewById(R.id.btmBtnGrp)
    /**
     * The three button ids are snake case (btn_see_booking and the next two) while the fields are
     * camel case.
     */
    @JvmField val btnSeeBooking: Button = rootView.findViewById(R.id.btn_see_booking)
    @JvmField val btnNeedHelp: Button = rootView.findViewById(R.id.btn_need_help)
    @JvmField val btnSeeGiftCard: Button = rootView.findViewById(R.id.btn_see_gift_card)

    override fun getRoot(): LinearLayout = rootView

    /** Shows the view model's values in the views while [activity] is started. */
    fun bindVm(vm: PpSharedVm, activity: PpStepsActivity) {
        // Typing the activity as LifecycleOwner makes it the owner of all seven observers below;
        // each call to bindVm adds its own set.
        val owner: LifecycleOwner = activity
        vm.bankName.observe(owner) { bankNameTv.text = it }
        // Both image observers pass the emitted value and the target ImageView unchanged to
        // GlideImageLoader.loadImageWithTransform.
        vm.bankIcon.observe(owner) { GlideImageLoader.loadImageWithTransform(bankIconIv, it) }
        vm.instructionImage.observe(owner) { GlideImageLoader.loadImageWithTransform(instructionIv, it) }
        vm.accountNumber.observe(owner) { accNumberTv.text = it }
        vm.paymentRefNumber.observe(owner) { bookingRefNumTv.text = it }
        vm.countdownText.observe(owner) { bookingTimeRemTv.text = it }
        // A new PpStepsSetupAction is built for each emitted list of options, so nothing is kept
        // here between emissions.
        vm.paymentOptions.observe(owner) { PpStepsSetupAction(activity).invoke(it) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPpStepsBinding =
            ActivityPpStepsBinding(inflater.inflate(R.layout.activity_pp_steps, null, false) as LinearLayout)

        @JvmStatic
        fun bind(view: View): ActivityPpStepsBinding = ActivityPpStepsBinding(view as LinearLayout)
    }
}
