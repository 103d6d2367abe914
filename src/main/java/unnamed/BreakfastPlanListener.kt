package unnamed

import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import java.io.Serializable

/**
 * The host of RoomBreakfastDialog (handed to it in the arguments as "listener", so Serializable):
 * told when the breakfast offer is skipped or taken, and which rate plan (of which room type) was
 * picked (ClickDispatcher9's plan tap).
 */
interface BreakfastPlanListener : Serializable {
    fun onSkipClicked()

    fun onSelectClicked()

    fun onBreakfastPlanSelected(ratePlan: RatePlan, roomType: RoomPriceModel.RoomType, ratePlanCode: String?)
}
