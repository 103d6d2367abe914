/*
 * Configures a bottom sheet once it appears, choosing the behaviour by the `type` given at
 * construction. For `WHAT_IS_NEW` (0) the wrapped dialog is cast to WhatsNewBrandBottomSheet and
 * its sheet is opened fully expanded, hideable, sized to its content and skipping the collapsed
 * state, after which the second view is shown. Any other type casts the dialog to
 * LoyaltyBuyRedClubBottomSheetDialog and caps the sheet at 80% of screen height. Both branches
 * find the sheet container by `R.id.design_bottom_sheet` on the shown dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog

class DialogShowListener(private val dialog: BaseBottomSheetDialog, private val type: Int) :
	DialogInterface.OnShowListener {
	override fun onShow(dialog: DialogInterface) {
		// Inside each `run` block, `dialog` is the onShow parameter, and `this.dialog` is the
		// wrapped fragment.
		when (type) {
			WHAT_IS_NEW -> {
				(this.dialog as WhatsNewBrandBottomSheet)
					.run {
						val sheetInternal: FrameLayout? =
							(dialog as com.google.android.material.bottomsheet.BottomSheetDialog)
								.findViewById(R.id.design_bottom_sheet)
						// A missing container leaves the sheet with its default behaviour and the
						// second view unchanged.
						if (sheetInternal != null) {
							BottomSheetBehavior.from(sheetInternal)
								.setState(BottomSheetBehavior.STATE_EXPANDED)
							BottomSheetBehavior.from(sheetInternal).isHideable = true
							BottomSheetBehavior.from(sheetInternal).setFitToContents(true)
							BottomSheetBehavior.from(sheetInternal).setSkipCollapsed(true)
							binding.secondView.setVisible(true)
						}
					}
			}

			else -> {
				(this.dialog as LoyaltyBuyRedClubBottomSheetDialog).run {
					val dialogSheet: FrameLayout? =
						(dialog as com.google.android.material.bottomsheet.BottomSheetDialog).findViewById(
							R.id.design_bottom_sheet
						)
					// Sizing only happens while the fragment is attached to an activity and not
					// detached or being removed.
					if (dialogSheet !== null && activity != null && isAdded && !isDetached && !isRemoving) {
						try {
							val sheetBehaviour = BottomSheetBehavior.from(dialogSheet)
							// Uses the whole display's metrics: a 2000 px tall screen gives 1600
							// px, used both as peek height and as max height.
							val height = (Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt()
							sheetBehaviour.setPeekHeight(height)
							sheetBehaviour.maxHeight = height
						} catch (e: Exception) {
							// The exception is logged only when a crash logger exists and
							// Crashlytics is enabled; otherwise it is dropped.
							crashLogger?.let {
								if(it.isCrashlyticsEnabled()) {
									ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
								}
							}
						}
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Only 0 selects the what's-new branch; every other value takes the loyalty branch.
		 */
		private const val WHAT_IS_NEW = 0
	}
}
