package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belmelio.app.model.TravelStoriesBlogModel
import com.belmelio.app.ui.fragment.TravelStoriesFragment

/**
 * (written: the class was missing) TravelStoriesFragment's first load: LoadTravelStoriesTask posts the
 * stored blogs under "TravelStoryData" and a non-empty list is shown, as the fragment's own
 * reload handler does.
 */
class StoriesHandler(private val fragment: TravelStoriesFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        @Suppress("UNCHECKED_CAST")
        val stories = msg.data.getSerializable("TravelStoryData") as List<TravelStoriesBlogModel>?
        if (!stories.isNullOrEmpty()) fragment.showStories(stories)
    }
}
