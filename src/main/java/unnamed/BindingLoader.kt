package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Binds an inflated data-binding layout (the help check-in/check-out and upgrade-booking dialogs):
 * the binding DataBinderMapperImpl builds for [layoutId]'s root, or null for a view that isn't one.
 */
object BindingLoader {
    @JvmStatic
    fun bind(component: DataBindingComponent?, view: View, @Suppress("UNUSED_PARAMETER") layoutId: Int): ViewDataBinding? =
        DataBindingUtil.bind(view, component)
}
