/*
 * Called with a start and an end value, it stores both on the view model's chart range, then
 * builds coverage runs once per unloaded partition state and passes them to onMetadataPartsReady.
 * The isLoaded flag stops that build from repeating. updateStart and the booking form listener run
 * on every call.
 */
package unnamed

class ChartPartitionUpdater(private val viewModel: ChartViewModel) : (Long, Long) -> Unit {

    override fun invoke(s: Long, e: Long) {
        viewModel.chartRange?.start = s
        // The end value is the total span that each item's bounds are scaled against.
        val timePerPixel = e
        viewModel.chartRange?.end = timePerPixel
        val partitionHolder = viewModel.partitionHolder
        with(partitionHolder) {
            val current = state.value
            if (!current.isLoaded) {
                current.items?.let {
                    // One slot per percent of the total; 1 where an item covers it
                    var freeVec: MutableList<Int> = MutableList(100) { 0 }
                    for (inv in it) {
                        inv.start?.let { start ->
                            inv.end?.let { end ->
                                val startPix =
                                    (start * 100) / (timePerPixel)
                                val endPix = (end * 100) / (timePerPixel)

                                // Clamped to slot 99; a start past 99 gives an empty range.
                                for (x in startPix.toInt()..minOf(99, endPix.toInt())) {
                                    freeVec[x] = 1
                                }
                            }
                        }
                    }
                    // Collapse runs of equal slots into (value, cumulative end fraction)
                    var finalVec = mutableListOf<Pair<Int, Float>>()
                    var ytot = 0f
                    // Slots with 25 zeros, 16 ones and 59 zeros become (0, 0.25), (1, 0.41) and
                    // (0, 1.0).
                    while (freeVec.size > 0) {
                        val driver = mutableListOf<Int>()
                        val passengers = mutableListOf<Int>()
                        var dead_yet = false
                        freeVec.forEach {
                            if (!dead_yet && it == freeVec[0]) {
                                driver.add(it)
                            } else {
                                dead_yet = true
                                passengers.add(it)
                            }
                        }
                        freeVec = passengers.toMutableList()
                        finalVec.add(Pair(driver[0], driver.size / 100f + ytot))
                        ytot += driver.size / 100f
                    }
                    current.onMetadataPartsReady.invoke(finalVec)
                    // Set only after the runs are delivered, so a null item list leaves it
                    // unloaded.
                    current.isLoaded = true
                }
            }
            current.updateStart(s)
        }
        // Runs even when chartRange is null, because the ?. calls above only skip the assignments.
        viewModel.bookingFormState.listener?.onChanged(s, e)
    }
}
