/*
 * Wraps four nullable values, an HdModel, a PnRedClubModel, a show flag and a GiftCardsOrder, into
 * one HotelDetailUpdate value that also counts as a HotelDetailUpdateState.
 */
package unnamed

import com.belmelio.app.model.GiftCardsOrder
import com.belmelio.app.model.HdModel
import com.belmelio.app.model.PnRedClubModel

sealed class HotelDetailUpdate : HotelDetailUpdateState {
    data class PHotelDetailUpdate(
        val pPHdData: HdModel?,
        val redClub: PnRedClubModel?,
        val show: Boolean?,
        val giftCardOrderModel: GiftCardsOrder?
    ) : HotelDetailUpdate() {
        /**
         * Builds the same Name(prop=value, ...) text a data class would produce, with null
         * properties printed as "null".
         */
        override fun toString(): String {
            return ("PHotelDetailUpdate(pPHdData=" + pPHdData
                    + ", redClub=" + redClub
                    + ", show=" + show
                    + ", giftCardOrderModel=" + giftCardOrderModel + ")")
        }
    }
}
