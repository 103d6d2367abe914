package unnamed

import android.content.Intent
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The add-on page (OpenAddonsPdpAction, CallbackDispatcher2 kind 13) came back with RESULT_OK: the
 * add-on list it hands back under the key it was sent with ("pdpAddonsList") replaces the page's
 * add-ons, and the rooms' data is asked again.
 */
class RoomDataLoader(private val intent: Intent, private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        (intent.getSerializableExtra("pdpAddonsList") as? ArrayList<AddOn>)?.let { viewModel.addOns = it }
        viewModel.refreshRoomsData.postValue(true)
    }
}
