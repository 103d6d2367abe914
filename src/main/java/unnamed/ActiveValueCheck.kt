/*
 * Accepts only the identical tracked instance, and only while that value is neither unset nor
 * closed.
 */
package unnamed

class ActiveValueCheck(val trackedValue: StateFlowValue<Any>) : suspend (StateFlowValue<Any>) -> Boolean {
    override suspend fun invoke(value: StateFlowValue<Any>): Boolean {
        return trackedValue !is UnsetValue && trackedValue !is ClosedValue && value === trackedValue
    }
}
