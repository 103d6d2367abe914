/*
 * Pushes each new value of an observed List<StoryGroup> property into the storyly view after every
 * change, via setStorylyGroupItems.
 */
package unnamed

internal class GroupItemsDelegate (
	private val groupItems: ArrayList<StoryGroup>,
	initialValue: ArrayList<StoryGroup>,
	private val storyly: StorylyInit
) : ObservableProperty<List<StoryGroup>>(initialValue) {

	override fun afterChange(property: KProperty<*>, oldValue: List<StoryGroup>, newValue: List<StoryGroup>) {
		storyly.storylyView.setStorylyGroupItems(newValue.toArrayList())
	}
}
