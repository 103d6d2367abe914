/*
 * Wraps the chart view model's swipe-up handler as a one-argument function that passes each
 * received pair of floats on to it.
 */
package unnamed

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class HdSwipeUpFunction(viewModel: ChartViewModel?) : FunctionReferenceBase(1, viewModel,
    ChartViewModel::class.java, "onSwipeUp", "onSwipeUp(Lkotlin/Pair;)V", 0),
    Function1<Pair<Float, Float>, Unit> {
    override fun invoke(p1: Pair<Float, Float>) {
        ChartViewModel.handleSwipeUp(this.receiver as ChartViewModel, p1)
    }
}
