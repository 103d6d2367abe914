package unnamed

class ViewModelFactory(vararg val initializers: ViewModelProviderEntry<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        // Models can only be built through the overload that takes extras.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModelBase> create(modelClass: Class<T>, extras: EmptyContext): T {
        // If several entries share the class, the last one wins. An initializer result that isn't
        // a ViewModelBase becomes null.
        val spec = initializers.fold(null as ViewModelBase?) { acc, spec ->
            if (spec.clazz == modelClass) spec.initializer.invoke(extras) as? ViewModelBase else acc
        }
        return spec as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
