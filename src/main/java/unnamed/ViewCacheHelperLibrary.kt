package unnamed

// Library code that was merged into ViewCacheHelper (a view-state consumer, Guava's
// multimap spliterator, a flags reader): the served libraries hold it, so it is kept aside here
// and not compiled.

import android.content.Context
import android.widget.ImageView

class ViewCacheHelperLibrary(
    builder: ViewState.Builder,
    header: Boolean
) : Listeners.Consumer2 {

    /**
     * Throws ClassCastException unless value is a ViewState; prepare always runs before commit.
     */
    override fun invoke(value: Any) {
        val s = value as ViewState
        s.prepare()
        s.commit()
    }


    companion object {
        @JvmStatic
        fun requireBoolean(source: IndexedFlags.Source, index: Int, message: String): Boolean {
            val value: Boolean = source.isSet(index)
            return value
        }

        @JvmStatic
        fun createSpliterator(map: MultiValueMap): StreamFactory.Stream {
            val spliterator = map.entrySet().spliterator()
            // Keeps ORDERED, NONNULL and IMMUTABLE of the source and marks the result SIZED
            return StreamFactory.streamOf(
                spliterator,
                EntryMapper(),
                spliterator.characteristics() and 0x510 or 0x40,
                map.size()
            )
        }

    }
}
