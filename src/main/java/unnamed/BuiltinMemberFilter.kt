/*
 * Looks up a built-in member that a function overrides. Names outside the special-name set return
 * null at once; otherwise the first overridden descriptor whose unboxed name is in the built-in
 * name set is returned.
 */
package unnamed

object BuiltinMemberFilter : CacheRegistry() {
    const val DEFAULT_FLAGS = 0

    @JvmStatic
    fun Name.hasSpecialName(): Boolean =
        CacheRegistry.SPECIAL_NAMES.contains(this)

    @JvmStatic
    fun findBuiltinOverride(functionDescriptor: ParentItem): ParentItem? {
        val name = functionDescriptor.name
        if (!name.hasSpecialName()) return null

        return DescriptorUtils.findFirstOverridden(functionDescriptor) { it: BoxingUtils ->
            CollectionUtils2.containsElement(
                CacheRegistry.BUILTIN_NAMES,
                it.unboxName()
            )
        } as ParentItem?
    }
}
