package unnamed

// Forwards every newly set cart state to the owner.
class ObservableStateDelegate(private val owner: ActionHandler2) :
    er4<CartState>(CartState.Default) {
    /**
     * The previous state is ignored; the owner receives only the new one.
     */
    override fun yUlEn2vg80(oldValue: CartState, newValue: CartState, property: c83) {
        owner.onStateChanged(newValue)
    }
}
