package unnamed

import android.content.Context

/**
 * The splash's personalization prefetch (written: the class was missing). Based on
 * PersonalizationEventRepository: the events the server wants reported come with the global
 * settings, which CommonController.fetchGlobalSettings stores through
 * storePersonalizationEventsProto, so this fetches them with that controller.
 */
class PersonalizationFetcher(context: Context) {
    private val controller = CommonController(context)

    var callbacks: DialogEventListener?
        get() = controller.callbacks
        set(value) {
            controller.callbacks = value
        }

    fun fetchPersonalization() {
        controller.fetchGlobalSettings()
    }
}
