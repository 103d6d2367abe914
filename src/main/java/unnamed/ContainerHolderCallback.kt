/*
 * Stores the Tag Manager container result in a process-wide singleton field and logs a warning
 * when the load did not succeed.
 */
package unnamed

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder

object ContainerHolderCallback : ResultCallback<ContainerHolder> {
    // The last container the Tag Manager handed back (kept for the process).
    @JvmField var containerHolder: ContainerHolder? = null

    override fun onResult(containerHolder: ContainerHolder) {
        // Set before the status check, so a failed holder is stored as well.
        this.containerHolder = containerHolder
        if (!containerHolder.status.isSuccess) {
            Logger3.warn("GtmInitializer", "Failed to load GTM Container: " + containerHolder.container.containerId)
        } else {
            this.containerHolder = containerHolder
        }
    }
}
