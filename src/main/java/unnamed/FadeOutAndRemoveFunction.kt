/*
 * Fades the view mapped to the item's id to transparent over 400 ms and removes that id from the
 * map.
 */
package unnamed

class FadeOutAndRemoveFunction(
    private val item: StorylyLayerItem,
    private val presenter: ChartPartitionHolder,
) : Function1<MutableMap<String, LayerView>, Unit> {

    override fun invoke(p1: MutableMap<String, LayerView>) {
        p1[item.id]?.let { view ->
            view.animate()
                .alpha(0f)
                .setDuration(400L)
                .setListener(FadeOutAnimatorListener(presenter, view))
        }

        // The entry is removed at once, before the fade finishes.
        p1.remove(item.id)
    }
}
