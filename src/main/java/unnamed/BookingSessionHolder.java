/*
 * Process-wide holder of one BookingSessionModel. getInstance lazily creates the single holder,
 * and getBookingSessionModel recreates the model under the holder's lock if the field is null, so
 * that call never returns null.
 */
package unnamed;

import com.belmelio.app.model.BookingSessionModel;

public final class BookingSessionHolder{

    public static BookingSessionHolder instance;
    public BookingSessionModel bookingSessionModel;
    public boolean initialized = false;


    public BookingSessionHolder() {
        synchronized (this) {
            if (bookingSessionModel == null) {
                bookingSessionModel = new BookingSessionModel();
            }
        }
    }

    /**
     * Being static synchronized, this locks on the class, so two concurrent first calls cannot
     * each create a holder.
     */
    public synchronized static BookingSessionHolder getInstance() {
        if (null == instance) {
            instance = new BookingSessionHolder();
        }
        return instance;
    }

    public BookingSessionModel getBookingSessionModel() {
        BookingSessionModel model;
        synchronized (this) {
            synchronized (this) {
                if (bookingSessionModel == null) {
                    bookingSessionModel = new BookingSessionModel();
                }
            }
            model = bookingSessionModel;
        }
        return model;
    }

}
