/* Stand-in for the Storyly SDK's group icon styling (see StorylyView). */
package com.fentavio.storyly.config.styling.group

import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupSize

/**
 * Every setting is only held: the plain title strip applies none of them, unlike Storyly, whose
 * group icons and titles take this styling.
 */
class StorylyStoryGroupStyling private constructor(val builder: Builder) {
    class Builder {
        var size: StoryGroupSize = StoryGroupSize.Large
        var iconBorderColorNotSeen: Set<Int> = emptySet()
        var iconBorderColorSeen: Set<Int> = emptySet()
        var iconCornerRadius = 0
        var iconHeight = 0
        var iconWidth = 0
        var titleTextSize: Pair<Int, Int>? = null
        var titleNotSeenColor = 0
        var titleSeenColor = 0
        var titleTypeface: Typeface? = null

        fun setSize(size: StoryGroupSize): Builder = apply { this.size = size }
        fun setIconBorderColorNotSeen(colors: Set<Int>): Builder = apply { iconBorderColorNotSeen = colors }
        fun setIconBorderColorSeen(colors: Set<Int>): Builder = apply { iconBorderColorSeen = colors }
        fun setIconCornerRadius(radius: Int): Builder = apply { iconCornerRadius = radius }
        fun setIconHeight(height: Int): Builder = apply { iconHeight = height }
        fun setIconWidth(width: Int): Builder = apply { iconWidth = width }
        fun setTitleTextSize(size: Pair<Int, Int>): Builder = apply { titleTextSize = size }
        fun setTitleNotSeenColor(color: Int): Builder = apply { titleNotSeenColor = color }
        fun setTitleSeenColor(color: Int): Builder = apply { titleSeenColor = color }
        fun setTitleTypeface(typeface: Typeface): Builder = apply { titleTypeface = typeface }
        fun build(): StorylyStoryGroupStyling = StorylyStoryGroupStyling(this)
    }
}
