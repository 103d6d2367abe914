/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras.
 */
package unnamed


import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
class ViewModelProviderEntry<out T : ViewModel>(
    val clazz: Class<@UnsafeVariance T>,
    val initializer: (CreationExtras) -> T
)
