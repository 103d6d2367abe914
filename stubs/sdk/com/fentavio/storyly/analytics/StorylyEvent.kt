/* Stand-in for the Storyly SDK's analytics events (see StorylyView). */
package com.fentavio.storyly.analytics

enum class StorylyEvent {
    StoryGroupOpened, StoryGroupClosed, StoryGroupCompleted, StoryGroupNextSwiped, StoryGroupPreviousSwiped,
    StoryViewed, StoryCompleted, StoryCTAClicked
}
