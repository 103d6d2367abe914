package unnamed

/*
 * (Library copies: Gson's TokenAdapter ordering (kind 1) and ExoPlayer's track-format ordering
 * (kind 3) that the merged SortComparator2 also served; its app case, the check-in bookings
 * newest first (HomeFragment's BookingComparator(4)), stays in SortComparator2. Left out: library code.)
 */
class SortComparator2Lib(val kind:Int) : Comparator<Any?> {

    override fun compare(l: Any?, r: Any?): Int {
        when(kind){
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
                return 0
            }
        }
    }
}
