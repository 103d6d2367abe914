/*
 * Immutable view state bundling optional HdModel, red club and gift-card order data with a
 * nullable show flag defaulting to false.
 */
package unnamed

import com.belmelio.app.model.GiftCardsOrder
import com.belmelio.app.model.HdModel
import com.belmelio.app.model.PnRedClubModel

data class PHdViewState(
    val pHdData: HdModel? = null,
    val redClub: PnRedClubModel? = null,
    val show: Boolean? = false,
    val giftCardOrder: GiftCardsOrder? = null
) : ViewState
