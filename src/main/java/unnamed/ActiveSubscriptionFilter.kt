package unnamed

/**
 * Predicate over unwrapped types. A type with no declaration descriptor never matches.
 */
object ActiveSubscriptionFilter : (UnwrappedType) -> Boolean {

    // Matches only types declared by the active subscription name, both by short and full name.
    override fun invoke(type: UnwrappedType): Boolean =
        type.constructor.declarationDescriptor?.let { declarationDescriptor ->
            declarationDescriptor.name == TypeNames.activeSubscription.shortName() &&
                declarationDescriptor.getFqName() == TypeNames.activeSubscription
        } ?: false

}
