package unnamed

// Collects the operator's upstream flow into the given collector.
internal suspend fun <T> FlowOperator<T, T>.collectUpstream(collector: hh1<T>) {
    (this as UpstreamChannelFlow<T>).upstream.yUlEn2vg80(collector)
}
