/*
 * Orders bookings by check-in date, latest first, comparing the date strings as plain text; kind 0
 * treats every pair as equal.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.model.CheckInModel
import java.util.Comparator

class SortComparator2(val kind:Int) : Comparator<Any?> {

    override fun compare(l: Any?, r: Any?): Int {
        when(kind){
            0->{
                return 0
            }
            else->{
                var  l_booking = l as CheckInModel.Booking?
                var  r_booking = r as CheckInModel.Booking?

                var result = 0
                // A null booking or empty date on either side leaves result 0, so that pair ties.
                if (l_booking != null && !TextUtils.isEmpty(l_booking.mCheckInDate) && r_booking != null && !TextUtils.isEmpty(
                        r_booking.mCheckInDate
                    )
                ) {
                    // Reversed operands give descending order: l "b" and r "a" yield a negative
                    // result, so l sorts first.
                    result = r_booking.mCheckInDate.compareTo(l_booking.mCheckInDate)
                }
                return result

            }
        }

    }
}
