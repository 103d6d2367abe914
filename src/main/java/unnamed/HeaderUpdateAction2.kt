/*
 * Refreshes the sheet's header view when invoked, but only while the host's state is 4.
 */
package unnamed

class HeaderUpdateAction2(val host: OptionsSheetHost) : Function0<Unit> {
    override fun invoke() {
        val state  = host.state
        if (state == 4) {
            val members  = OptionsSheetHost.getSheet(host).headerView
            members.refresh()
        }
    }
}
