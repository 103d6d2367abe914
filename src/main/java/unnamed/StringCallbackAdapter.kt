package unnamed

class StringCallbackAdapter(val callback: IconCallback) : BaseCallback() {
    /**
     * data must be a String; any other type throws ClassCastException.
     */
    override fun onData(data: Any) = callback.onResult(data as String)
}
