/*
 * Lazily gets a view model of the given class through ViewModelFactory2 from the produced store,
 * factory and extras, and caches it after the first access.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
internal class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelFactory2.Factory,
    private val extrasProducer: () -> EmptyContext
) : Lazy<VM> {
    private var cached: ViewModel? = null
    override val value: VM
        get() {
            var viewModel = cached
            // The three producers are called only while nothing is cached, so they see the store
            // and factory as they are at first access.
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                viewModel = ViewModelFactory2(
                    store,
                    factory,
                    extrasProducer()
                ).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel as VM
        }

    override fun isInitialized(): Boolean = cached != null
}
