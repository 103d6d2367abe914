package unnamed

/**
 * Checks a ParentItem. Implementations supply isValid and one fixed reason text.
 */
interface DescriptorValidator {
    fun isValid(functionDescriptor: ParentItem): Boolean

    val defaultInvalidReason: String

    /**
     * Returns [defaultInvalidReason] when [functionDescriptor] is not valid, otherwise null.
     */
    fun getInvalidReason(functionDescriptor: ParentItem): String? {
        return if (!isValid(functionDescriptor)) defaultInvalidReason else null
    }
}
