package unnamed

/** Stores whether this is a Red Club membership payment (the member flow) in the payment page's view model (PrePaymentBaseActivity reads it from the intent): the first commit's SetMutedAction. */
typealias PnRedClubPaymentAction = SetMutedAction
