package unnamed

/**
 * The calls of CommonAppViewModel.launchCommonIntent (the search screen's place calls): Google
 * autocomplete and place details, RedPlace predictions, the place log (POST of the chosen place)
 * and the selected area's detail by slug.
 */
enum class CommonIntent {
    GoogleAutocomplete,
    PlaceDetail,
    RedPlaces,
    PlaceLog,
    AreaDetail
}
