package unnamed

// Library code that was merged into ResponseObserver: ExoPlayer's listener-set callback (the
// analytics listener events it fires). Moved here verbatim; not compiled (left out): the served
// ExoPlayer holds this code.
class ResponseObserverLib : ListenerSet2.Callback2<Any?> {
    val kind: Int
    val owner: Any?
    val extra: Any?

    // The event info argument is not stored.
    constructor(eventInfo: PlayerEventListener.EventInfo?, o: Any?, e: Any?, k: Int) {
        this.kind = k
        this.owner = o
        this.extra = e
    }

    /**
     * Kind 0 fires only onLoadingFinished; any other kind fires the three legacy callbacks in this
     * fixed order.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as PlayerEventListener).onLoadingFinished()
            else -> (p1 as PlayerEventListener).apply { onPlayWhenReadyChangedLegacy(); onVolumeChanged(); onSeekStartedLegacy() }
        }
    }

}
