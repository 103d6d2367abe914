/*
 * A function reference bound to an ApartmentFragment that opens the meeting point bottom sheet
 * when it is invoked with no arguments. It first checks that the fragment is still usable. It then
 * passes the apartment model to the dialog as a serializable argument and routes step taps back to
 * the fragment through StepTapHandler.
 */
package unnamed

import android.os.Bundle

import com.belmelio.app.model.apartment.ApartmentModel
import com.belmelio.app.ui.dialog.MeetingPointBottomSheetDialog
import com.belmelio.app.ui.fragment.ApartmentFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class ShowMeetingPointSheetFunction(receiver: Any?) :
        FunctionReference(0, receiver, ApartmentFragment::class.java, "showMeetingPointBottomSheet",
                "showMeetingPointBottomSheet()V", 0), Function0<Any?> {
    override fun invoke() {
        val fragment = this.receiver as ApartmentFragment
        // Only show the sheet while the fragment is attached and not being removed
        if (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
            val apartmentModel: ApartmentModel? = fragment.apartmentModel
            if (apartmentModel != null) {
                val apartmentSteps = apartmentModel.apartmentSteps
                // A null or empty step list shows nothing, even though the bundle below carries
                // the whole model rather than just the steps.
                if (!apartmentSteps.isNullOrEmpty()) {
                    val dialog = MeetingPointBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("extra_apartment_steps", fragment.apartmentModel)
                    dialog.arguments = bundle
                    // The handler is cast to a two-argument function taking a String and an Int,
                    // which is the callback type the dialog expects.
                    dialog.stepClickCallback = StepTapHandler(fragment) as (String, Int) -> Unit
                    dialog.show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
