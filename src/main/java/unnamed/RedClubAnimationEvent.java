package unnamed;

/**
 * Posted on the event bus by LoyaltyViewModel once the server has marked the Red Club success
 * animation as shown.
 */
public final class RedClubAnimationEvent {
}
