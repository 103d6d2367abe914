package unnamed


import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
class ViewModelFactory(vararg val initializers: ViewModelProviderEntry<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Models can only be built through the overload that takes extras.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // If several entries share the class, the last one wins. An initializer result that isn't
        // a ViewModel becomes null.
        val spec = initializers.fold(null as ViewModel?) { acc, spec ->
            if (spec.clazz == modelClass) spec.initializer.invoke(extras) else acc
        }
        return spec as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
