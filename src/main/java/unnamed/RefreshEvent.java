package unnamed;

/**
 * Event-bus message on which the home screen reloads its widgets and search history.
 */
public class RefreshEvent {
}
