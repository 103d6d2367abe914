/*
 * Drives the gift card landing screen from a loading resource. Loading shows the progress
 * indicator. Success hides it and fills header texts, an image and up to three lists from the
 * converted GCLandingPageModel. Error hides it and shows a blocking message dialog. The observer
 * keeps no state of its own: every view it touches is reached through the activity's binding and
 * view model, so the activity must have both ready before the first event arrives.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GCLandingPageModel
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel

class GiftCardStateObserver(val activity: GiftCardLandingPageActivity) :
    (Resource<DataModelResponse?>) -> Unit {
    override fun invoke(consumableFunnelEvent: Resource<DataModelResponse?>) {
        if (consumableFunnelEvent is Resource.Success) {
            activity.showProgress(false)
            // With null data, or a response the view model cannot turn into a model, only the
            // progress indicator is hidden and the screen stays unfilled.
            consumableFunnelEvent.data?.let {
                val gCLandingPageModel =
                    activity.viewModel.value.convertResponse(activity,
                        it,
                        GCLandingPageModel::class.java) as GCLandingPageModel?
                gCLandingPageModel?.let {
                    // The action button is shown only after a model is parsed, and no branch here
                    // hides it again.
                    activity.activityGcPurchaseBinding.actionButton.visibility = View.VISIBLE
                    // The image loads only for a non-empty URL, so a missing URL leaves the avatar
                    // view as it was.
                    if (!TextUtils.isEmpty(it.header?.imageUrl)) {
                        val avatarImage = activity.activityGcPurchaseBinding.avatarImage
                        GlideImageLoader.loadImageImmediate(
                            avatarImage.context,
                            it.header?.imageUrl,
                            avatarImage)
                    }
                    activity.activityGcPurchaseBinding.dateText.text = it.header?.title.toString()
                    activity.activityGcPurchaseBinding.priceText.text = it.header?.content.toString()
                    activity.activityGcPurchaseBinding.footerText.text = it.whyGiftCard?.title.toString()
                    activity.activityGcPurchaseBinding.subtitleText.text =
                        it.createGreetingCards?.title.toString()
                    activity.activityGcPurchaseBinding.titleText.text =
                        it.createGreetingCards?.content.toString()
                    activity.activityGcPurchaseBinding.descriptionText.text =
                        it.frequentlyAskedQuestions?.title.toString()
                    // the adapter's second argument selects the section layout: 1, 2 or 3
                    if (gCLandingPageModel.whyGiftCard?.data?.isEmpty() == false) {
                        activity.activityGcPurchaseBinding.tertiaryList.adapter =
                            GcAdapter(gCLandingPageModel.whyGiftCard!!.data!!,
                                1)
                    }
                    if (gCLandingPageModel.createGreetingCardsSteps?.data?.isEmpty() == false) {
                        activity.activityGcPurchaseBinding.primaryList.adapter =
                            GcAdapter(gCLandingPageModel.createGreetingCardsSteps!!.data!!,
                                2)
                    }
                    if (gCLandingPageModel.frequentlyAskedQuestions?.data?.isEmpty() == false) {
                        activity.activityGcPurchaseBinding.secondaryList.adapter =
                            GcAdapter(gCLandingPageModel.frequentlyAskedQuestions!!.data!!,
                                3)
                    }
                }
            }
        } else if (consumableFunnelEvent is Resource.Error) {
            activity.showProgress(false)
            UiUtils.showHtmlDialogNoCancel(activity,
                consumableFunnelEvent.error.error ?: activity.defaultErrorMessage ?: "",
                object : UiUtils.ConfirmCallback {
                    // Confirming the dialog finishes the activity.
                    // The dialog has no negative button.
                    override fun onConfirm() {
                        activity.finish()
                    }
                })
        } else if (consumableFunnelEvent is Resource.Loading) {
            activity.showProgress(true)
        }
    }
}
