package unnamed

/** The travel purpose chosen in search, as the pay-now requests send it (travel_intent). */
val AppPreferences.travelIntent: String? get() = getTravelPurpose()
