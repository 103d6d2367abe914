/*
 * Supplies the library with group views; each createView call builds a new StorylyGroupView from
 * the stored context and config.
 */
package unnamed

import android.content.Context
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.group.StoryGroupView
import com.fentavio.storyly.config.styling.group.StoryGroupViewFactory

class StorylyGroupViewFactory(val context: Context, val config: StorylyConfig) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView = StorylyGroupView(context, config)
}
