package unnamed

/** Returns the type of the value parameter at [metadata]'s index. */
class ValueParameterTypeFunction(val metadata: ScheduledTask) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        // This throws if index is outside valueParameters or the element is not a ScheduledTask.
        return ((it as CacheItem).valueParameters[metadata.index] as ScheduledTask).type
    }
}
