package unnamed;

/**
 * Member-less marker type of the bookings list page (MyBookingsFragment) as the target of a
 * booking row's buttons: AddonViewHolder casts its value back to MyBookingsFragment.
 */
public interface BookingItemClickListener {
}
