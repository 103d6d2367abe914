package unnamed;

/**
 * Member-less marker type of the bookings list page (MyBookingsFragment) as the booking rows'
 * host: AddonViewHolder casts its value back to MyBookingsFragment.
 */
public interface BookingsFragmentCallback {
}
