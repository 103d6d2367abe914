package unnamed;

/**
 * Event-bus message on which the home banner widgets reload their banners.
 */
public final class BannerEvent {
}
