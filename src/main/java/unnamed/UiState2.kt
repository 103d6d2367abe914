package unnamed

/**
 * The fetches that TimeStampVm.dispatchIntent can ask of TimeStampRepository: Idle the areas,
 * Loading the hotel list, CategoryFilters the property-category filters, Success2 the settings,
 * Cancelled the Red Club pricing group and Error the home onboarding data.
 */
enum class UiState2 {
    Idle,
    Loading,
    CategoryFilters,
    Success2,
    Cancelled,
    Error
}
