/*
 * Wraps one DbHelper and exposes it through a read-only property.
 */
package unnamed

class DbHelperHolder(private val mDbHelper: DbHelper) {
    val dbHelper: DbHelper
        get() = mDbHelper
}
