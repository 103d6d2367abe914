package unnamed

/** Told which tier of the Red Club tiers header was tapped (LoyaltyRedClubTiersFragment pages to it). */
interface HeaderSelectListener {
    fun onHeaderSelected(position: Int)
}
