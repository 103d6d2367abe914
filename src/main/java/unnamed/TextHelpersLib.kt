package unnamed

import com.google.firebase.concurrent.ExecutorsRegistrar
import javax.inject.Provider

// Library code that was merged into TextHelpers (a media decoder event, a Firebase component
// creator, Hilt's singleton provider, task-scope and indexed-consumer helpers). Moved here verbatim;
// not compiled (left out): the served libraries hold this code. TextHelpers keeps the app's helpers.
class TextHelpersLib() : ListenerRegistry.Event<PlaybackEventListener>, ComponentCreator {

    /**
     * All arguments are discarded, so every instance behaves the same.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        eventInfo: PlaybackEventListener.EventInfo,
        decoderName: String,
        initializedAtMs: Long,
        initDurationMs: Long,
    ) : this()

    companion object {
        /** Wraps a component's provider for [id] so that it is created only once. */
        @JvmStatic
        fun singletonProvider(component: AppComponentImpl, id: Int): Provider<*> {
            return SingletonProviders.wrap(AppComponentImpl.SwitchingProvider<Any?>(component, id))
        }

        @JvmStatic
        fun scopeName(scope: TaskScope): String {
            ErrorLogger2()
            return AppUtil.classTag(scope)
        }

        @JvmStatic
        fun acceptIndexed(consumer: IndexedConsumer, value: Any?, index: Int) {
            consumer.accept(value, index)
        }
    }

    override fun invoke(listener: PlaybackEventListener) {
        // Listeners hear created, initialized, then ready, in that order, and get no decoder data.
        listener.onDecoderCreated()
        listener.onDecoderInitialized()
        listener.onDecoderReady()
    }

    override fun create(container: ComponentSource): Any? {
        // The container is ignored, and the result is always read from the same static member.
        return ExecutorsRegistrar.F8qdfC7KDZ.get()
    }
}
