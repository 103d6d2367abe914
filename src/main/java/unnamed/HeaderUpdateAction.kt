/*
 * Callback that collapses the chart's header view only while state is 4.
 */
package unnamed

class HeaderUpdateAction(
    val viewModel: ChartViewModel
) : () -> Unit {

    override fun invoke() {
        if (viewModel.state == 4) {
            ChartViewModel.headerOf(viewModel).headerView.collapse()
        }
    }
}
