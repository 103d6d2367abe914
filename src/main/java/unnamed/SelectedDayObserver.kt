/*
 * Updates the sheet header's selected day and range whenever the observed day index changes.
 */
package unnamed

class SelectedDayObserver(
    private val owner: ClosableSheet
) : er4<Int?>(null) {

    override fun yUlEn2vg80(
        oldValue: Int?,
        newValue: Int?,
        property: c83<*>
    ) {
        // A null day stops here. A null header type or item list passes null to setRange.
        val day = newValue ?: return
        val header = owner.headerView
        header.selectedDay = owner.selectedDayDelegate.getValue(
            owner,
            ClosableSheet.delegatedProperties[1]
        )
        val daySelectorOptions = owner.headerType()
        header.setRange(daySelectorOptions?.items?.get(day))
    }
}
