package unnamed

/**
 * UnsafeVariance keeps T covariant although Class is invariant.
 */
class ViewModelProviderEntry<out T : ViewModelBase>(
    val clazz: Class<@UnsafeVariance T>,
    val initializer: (EmptyContext) -> T
)
