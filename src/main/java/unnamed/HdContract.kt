package unnamed

/** What the hotel detail view model offers its screen: the state holders of HdViewModel. */
interface HdContract
