package unnamed

/** The lists HlViewModel.launchHlIntent asks for (SetStateEventCoroutine2 says where each goes). */
enum class HlEventTypes {
    HotelList,
    FilteredHotels,
    SimilarHotels,
    SortedHotels,
    PromotedHotels
}
