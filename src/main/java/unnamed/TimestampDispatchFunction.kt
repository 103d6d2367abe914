package unnamed

/** Passes [timeStamp] to every value of the given map. */
class TimestampDispatchFunction(val timeStamp: Long) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Keys are ignored, and every value receives the same timestamp. An empty map does
        // nothing.
        for (frameState in (it as Map<*, *>).values) {
            (frameState as AnimationTarget2).update(this.timeStamp)
        }
    }
}
