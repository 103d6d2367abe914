package unnamed

/**
 * An item that IncompleteItemFilter keeps or drops (written: the class was missing; only what the
 * filter reads): whether its pricing is complete and whether its area is enabled.
 */
class RdAppIncompleteItem(val isPricingComplete: Boolean, val isAreaEnabled: Boolean)
