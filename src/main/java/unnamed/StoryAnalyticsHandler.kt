/*
 * Forwards each story analytics event to the owner's storyly tracker, together with the owner's
 * current group item and chart range. Then, if a group, a story and a component are all present,
 * it reports a layer interaction and notifies the owner that it changed.
 */
package unnamed

import com.fentavio.storyly.StoryComponent

class StoryAnalyticsHandler(val owner: ChartViewModel) : StoryReactionListener<AnalyticsEvent, StorylyLayerItem?, StoryComponent?, JsonObject2?, ((Boolean) -> Unit)?, Unit> {

    override operator fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: StorylyLayerItem?,
        component: StoryComponent?,
        json: JsonObject2?,
        function: ((Boolean) -> Unit)?
    ) {
        owner.storyly.trackEvent(
            analyticsEvent,
            owner.storylyGroupItem,
            owner.getChartRange(),
            layerItem,
            component,
            json,
            function
        )

        val group = owner.storylyGroupItem?.toStoryGroup()
        val story = owner.getChartRange()?.story()

        // Tracking always runs; the interaction and the change notice are skipped if any of the
        // three is null.
        if (group != null && story != null && component != null) {
            owner.onStoryLayerInteraction.onInteraction(group, story, component)
            owner.notifyChanged()
        }
    }
}
