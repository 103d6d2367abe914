package unnamed

import android.database.Cursor
import android.os.Handler
import com.belmelio.app.model.RecentLongStayModel

/**
 * (written: the class was missing) The long-stay recent searches of the legacy search header
 * (HotelAreaAdapter3 with showRecentSearch): table_long_stay_recent, newest first, handed to
 * RecentSearchRenderer through the handler.
 */
class RecentSearchTask(
    private val holder: HotelAreaAdapter3.HeaderViewHolder,
    handler: Handler?
) : AsyncTaskBase2<Any>(handler) {

    override fun doInBackground(): Any {
        val list = ArrayList<RecentLongStayModel>()
        var cursor: Cursor? = null
        try {
            cursor = holder.translator.database.query(
                "table_long_stay_recent", null, null, null, null, null, "cn_search_time DESC"
            )
            while (cursor != null && cursor.moveToNext()) {
                list.add(RecentLongStayModel(cursor))
            }
        } finally {
            cursor?.close()
        }
        return list
    }
}
