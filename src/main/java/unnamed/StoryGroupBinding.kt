/*
 * Observable delegate, null at first, that repopulates the owner's story group view from its group
 * item after each assignment, whatever the values.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StoryGroupBinding(val owner: StoryGroupOwner) : ObservableProperty<HeaderType?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: HeaderType?, newValue: HeaderType?) {
        owner.storyGroupView?.populateView(owner.storylyGroupItem?.toViewItem())
    }
}
