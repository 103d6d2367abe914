/*
 * Updates the fragment's payment row for each emitted PasPParams by showing title and image and
 * storing error text when payment info is visible, and hiding the row otherwise.
 */
package unnamed

import com.belmelio.app.ui.pp.EwalletFragment
import kotlinx.coroutines.flow.FlowCollector

class EwalletStateCollector(
	val fragment: EwalletFragment
) : FlowCollector<PasPParams> {
	override suspend fun emit(value: PasPParams) {
		EwalletFragment.defaultCode

		val info = value.paymentInfo
		// A null isVisible is treated as hidden, the same as false.
		if (info != null && info.isVisible == true) {
			// Missing error text becomes an empty title instead of null.
			fragment.currentTitle = info.errorText ?: ""
			fragment.binding?.layout?.setVisible(true)
			fragment.binding?.paymentTypeTv?.setText(info.title)
			GlideImageLoader.loadImageWithTransform(
				fragment.binding?.paymentTypeImg,
				info.imageUrl
			)
		} else {
			fragment.binding?.layout?.setVisible(false)
		}
	}
}
