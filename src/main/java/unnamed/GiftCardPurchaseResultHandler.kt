/*
 * Handles each state of a gift card template request on CreateGiftCardActivity. Loading turns the
 * loading indicator on. Error turns it off and shows an OK dialog with the activity's
 * errorMessage. Success converts the data to GcTemplateModel, replaces the current fragment with a
 * GiftCardListFragment that receives the model under "gift_card_template_data", then turns loading
 * off.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GcTemplateModel
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardListFragment

class GiftCardPurchaseResultHandler(private val activity: CreateGiftCardActivity) : Function1<Resource<Any?>, Unit> {
   override fun invoke(resource: Resource<Any?>) {
      val result = resource
      if (resource is Resource.Success) {
         val data = resource.data
         if (data != null) {
            val gcListResponse = activity.viewModel.convertResponse(this.activity, data as DataModelResponse, GcTemplateModel::class.java) as GcTemplateModel?
            if (gcListResponse != null) {
               val fragment = GiftCardListFragment()
               val bundle = Bundle()
               bundle.putSerializable("gift_card_template_data", gcListResponse)
               fragment.arguments = bundle
               this.activity.replaceFragment(fragment)
            }
         }

         // Runs even when data is null or the conversion returns null, which clears loading
         // without changing the fragment.
         CreateGiftCardActivity.setLoading(this.activity, false)
      } else if (result is Resource.Error) {
         CreateGiftCardActivity.setLoading(this.activity, false)
         UiUtils.showOkDialog(this.activity, this.activity.errorMessage)
      } else if (result is Resource.Loading) {
         CreateGiftCardActivity.setLoading(this.activity, true)
      }

   }
}
