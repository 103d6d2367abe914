package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Notifies the owner's listener with the owner's current errorMessage after this value changes.
 */
class ListenerNotifyingProperty(private val owner: BookingFormState) : ObservableProperty<Int?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int?,
        newValue: Int?
    ) {
        // Called on every assignment, even when the new value equals the old one.
        owner.listener?.onStateChanged(owner.errorMessage)
    }
}
