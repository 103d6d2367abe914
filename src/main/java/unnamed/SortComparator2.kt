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
            1->{
                return (null as TokenAdapter).compare(l as TokenAdapter,r as TokenAdapter)
            }
            3->{
               var lp = l as com.google.android.exoplayer2.ui.yUlEn2vg80.vZAIUmffYj
               var rp = r as com.google.android.exoplayer2.ui.yUlEn2vg80.vZAIUmffYj

                // Both checks compare right against left, giving descending order on yUlEn2vg80,
                // then F8qdfC7KDZ, then DAXN0HBf7c.
                val firstCompare: Int = Integer.compare(rp.yUlEn2vg80, lp.yUlEn2vg80)
                if (firstCompare == 0) {
                    val barCompare: Int = rp.F8qdfC7KDZ.compareTo(lp.F8qdfC7KDZ)
                    return if (barCompare == 0) rp.DAXN0HBf7c.compareTo(lp.DAXN0HBf7c) else barCompare
                }
                return firstCompare

            }
            else->{
                var  l_booking = l as CheckInModel.Booking?
                var  r_booking = r as CheckInModel.Booking?

                var result = 0
                // A null booking, or an empty or null check-in date on either side, counts as
                // equal (0). The dates are compared as strings, newest-looking first.
                if (l_booking != null && !TextUtils.isEmpty(l_booking.mCheckInDate) && r_booking != null && !TextUtils.isEmpty(
                        r_booking.mCheckInDate
                    )
                ) {
                    result = r_booking.mCheckInDate.compareTo(l_booking.mCheckInDate)
                }
                return result

            }
        }

    }
}
