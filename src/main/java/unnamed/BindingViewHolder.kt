/*
 * Holds one facility row and keeps the binding it was built from, horizontal or vertical, while
 * the other field stays null.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerItemApartmentFacilityBinding as ItemHorizontalBinding
import unnamed.RecyclerItemApartmentFacilityVerticalBinding as ItemVerticalBinding

class BindingViewHolder : RecyclerView.ViewHolder {
    var horizontal: ItemHorizontalBinding? = null

    /**
     * The binding constructors delegate here, and used alone it leaves both bindings null.
     */
    constructor(view: ConstraintLayout) : super(view)

    constructor(horizontalBinding: ItemHorizontalBinding) : this(horizontalBinding.root) {
        this.horizontal = horizontalBinding
    }

    constructor(verticalBinding: ItemVerticalBinding) : this(verticalBinding.root) {
        vertical = verticalBinding
    }

    var vertical: ItemVerticalBinding? = null
}
