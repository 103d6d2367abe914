package unnamed

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder

object ContainerHolderCallback : ResultCallback<ContainerHolder> {
    override fun onResult(containerHolder: ContainerHolder) {
        // Stored before the status check, so a failed load still leaves this holder in place.
        Assertions.containerHolder = containerHolder
        if (!containerHolder.status.isSuccess) {
            Logger3.warn("GtmInitializer", "Failed to load GTM Container: " + containerHolder.container.containerId)
        } else {
            Assertions.containerHolder = containerHolder
        }
    }
}
