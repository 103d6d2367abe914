package unnamed;

/**
 * Receives a message of a booking row of the bookings list (an add-on row's note): the list page
 * shows it.
 */
public interface BookingMessageListener {
    void onMessage(String description);
}
