/*
 * Hotel-detail update states, where IsConfirmPn carries a PnApiModel payload.
 */
package unnamed

import com.belmelio.app.model.PnApiModel

open class PnConfirmState : HotelDetailUpdateState {

    data class IsConfirmPn(
        val pModel: PnApiModel,
    ) : PnConfirmState()

}
