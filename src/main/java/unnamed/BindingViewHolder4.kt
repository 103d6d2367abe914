/*
 * A RecyclerView view holder built from a vertical binding, a horizontal card binding or a bare
 * layout; each constructor sets at most one binding field, so callers must null-check whichever
 * binding they expect.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder4<VerticalStepBinding : ViewBinding> : RecyclerView.ViewHolder {

    var verticalBinding: VerticalStepBinding?=null
    var horizontalBinding: CardItemBinding?=null

    constructor(verticalBinding: VerticalStepBinding) : super(verticalBinding.root) {
        this.verticalBinding = verticalBinding
    }

    constructor(horizontalBinding: CardItemBinding) : super(horizontalBinding.root) {
        this.horizontalBinding = horizontalBinding
    }

    /**
     * Neither binding is set here, so both fields stay null.
     */
    constructor(view: ConstraintLayout) : super(view)
}
