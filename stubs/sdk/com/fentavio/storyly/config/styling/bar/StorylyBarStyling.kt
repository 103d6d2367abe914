/* Stand-in for the Storyly SDK's strip styling (see StorylyView). */
package com.fentavio.storyly.config.styling.bar

/**
 * Stored only, unlike Storyly: no strip here is padded by them.
 */
class StorylyBarStyling private constructor(val horizontalEdgePadding: Int, val horizontalPaddingBetweenItems: Int) {
    class Builder {
        private var edgePadding = 0
        private var itemPadding = 0

        fun setHorizontalEdgePadding(padding: Int): Builder = apply { edgePadding = padding }

        fun setHorizontalPaddingBetweenItems(padding: Int): Builder = apply { itemPadding = padding }

        fun build(): StorylyBarStyling = StorylyBarStyling(edgePadding, itemPadding)
    }
}
