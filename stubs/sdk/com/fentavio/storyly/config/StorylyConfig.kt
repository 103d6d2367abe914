/* Stand-in for the Storyly SDK's configuration (see StorylyView): the styling the app sets. */
package com.fentavio.storyly.config

import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling

/**
 * Only held: StorylyView here never reads it, unlike Storyly, whose strip it styles.
 */
class StorylyConfig private constructor(
    val storyGroupStyling: StorylyStoryGroupStyling?,
    val barStyling: StorylyBarStyling?
) {
    class Builder {
        private var storyGroupStyling: StorylyStoryGroupStyling? = null
        private var barStyling: StorylyBarStyling? = null

        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling): Builder = apply { storyGroupStyling = styling }

        fun setBarStyling(styling: StorylyBarStyling): Builder = apply { barStyling = styling }

        fun build(): StorylyConfig = StorylyConfig(storyGroupStyling, barStyling)
    }
}
