package unnamed

/** Told when a Red Club tier banner of the home widget is tapped (RedClubTierAdapter, DispatchClickListener case 8). */
interface RedClubBannerClickListener {
    fun onRedClubBannerClick()
}
