package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import android.view.View

class HideAddOnBannerAction(private val activity: HdActivity) : Function0<Unit> {
   override fun invoke() {
      // Hides the add-on banner and the deal promo card together.
      this.activity.layoutAddOnBannerBinding.root.visibility = View.GONE
      val cardViewDealPromo = this.activity.layoutDealPromoBinding.cardViewDealPromo
      cardViewDealPromo.setVisible(false)
   }
}
