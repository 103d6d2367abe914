package unnamed

import com.belmelio.app.model.proptagmodel.PropertyTag

/** A tap on a property-feedback tag of PropertyTagAdapter (the screen toggles it). */
interface FeedbackView {
    fun onTagClicked(position: Int, tag: PropertyTag)
}
