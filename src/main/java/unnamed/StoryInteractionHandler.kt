/*
 * Handles a user interaction with a story component. It first notifies the view's listener. Then,
 * if the user state tracks the component as a conditional interactive, it records the selected
 * option index as the reaction. It also marks the affected stories with the provided items and
 * requests a conditional data update.
 */
package unnamed

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryImageQuizComponent
import com.fentavio.storyly.StoryPollComponent
import com.fentavio.storyly.StoryQuizComponent
import com.fentavio.storyly.StorylyView

internal class StoryInteractionHandler(private val storylyView: StorylyView) : TriFunction<StoryGroup, Story, StoryComponent, Unit> {
    override fun onComponentInteracted(
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent
    ) {
        storylyView.storylyListener?.storylyUserInteracted(
            storylyView,
            storyGroup,
            story,
            storyComponent
        )

        val storylyDataManager = StorylyView.xgPBpldabL(storylyView)
        val promoCodes = storylyView.ggQaKJjX11?.provideItems()
        val userState = storylyDataManager.getUserState()
        if (userState.conditionalInteractives.containsKey(storyComponent.id)) {
            val conditionalInteractionItem = userState.conditionalInteractives[storyComponent.id]
            // Only poll, quiz and image-quiz components carry a selection; any other component
            // type sets the reaction to null.
            conditionalInteractionItem?.reaction = when (storyComponent) {
                is StoryPollComponent -> storyComponent.selectedOptionIndex
                is StoryQuizComponent -> storyComponent.selectedOptionIndex
                is StoryImageQuizComponent -> storyComponent.selectedOptionIndex
                else -> null
            }

            // A missing item provider yields an empty list here.
            storylyDataManager.getUserState().setAffectedStories(storyComponent.id, promoCodes.orEmpty())
            storylyDataManager.updateStorylyData(LoadType.ConditionalDataUpdate,
                StorylyUpdateTask(0, storylyDataManager, storyComponent), null)
        }
    }
}
