package unnamed;

/**
 * Posted (sticky) on the event bus when the user's loyalty data changes; home and the main screen refresh their loyalty widgets.
 */
public final class LoyaltyRefreshEvent {
}
