/*
 * Builds the Bundle handed to the SavedStateRegistry from the held savedState plus one nested
 * bundle per registry entry of the lazily fetched holder, then clears the dirty flag.
 */
package unnamed

import android.os.Bundle

class SavedStateSaver(
    val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    val storeLazy = lazyUnsafe { getStateHolder(viewModelStoreOwner) }
    var savedState: Bundle? = null
    var savedStateDirty = false

    override fun saveState(): Bundle {
        val newBundle = Bundle()
        // The held entries are copied first, so a registry entry with the same key overwrites
        // them.
        savedState?.let(newBundle::putAll)
        val store = storeLazy.value
        for ((key, savedState) in store.registry) {
            val bundle = savedState.provider.saveState()
            // Entries without any saved state are left out
            if (bundle != Bundle.EMPTY) {
                newBundle.putBundle(key, bundle)
            }
        }
        savedStateDirty = false
        return newBundle
    }
}
