/*
 * Serializable open base for story layers whose three build hooks return no component unless a
 * subclass overrides them, and the SerialName fixes the name the serializer records for this type.
 */
package unnamed

import com.fentavio.storyly.StoryComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.storyly.data.StorylyLayer")
internal open class StorylyLayer {

    // Default implementations build no component
    open fun buildComponent(storylyLayerItem: StorylyLayerItem): StoryComponent? {
        return null
    }

    open fun buildIndexedComponent(storylyLayerItem: StorylyLayerItem, index: Int): StoryComponent? {
        return null
    }

    open fun buildResponseComponent(
        storylyLayerItem: StorylyLayerItem,
        userResponse: String
    ): StoryComponent? {
        return null
    }
}
