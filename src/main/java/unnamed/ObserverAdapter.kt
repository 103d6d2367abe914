/*
 * LiveData observer that forwards every change to a stored callback. The index chosen at
 * construction only selects which static value is read into a local before forwarding. Each index,
 * including any outside 0 to 7, passes the received value to callback unchanged, and index 4 reads
 * no static value.
 */
package unnamed

import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.pp.RecommendedPnFragment
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity

class ObserverAdapter(val callback: (Any?) -> Unit, val index: Int) : androidx.lifecycle.Observer<Any?> {

    /**
     * t may be null, since the observer is typed Any? and hands nulls straight through.
     */
    override fun onChanged(t: Any?) {
        when(index) {
            0 -> {
                val localValue = PrePaymentBaseActivity.DEFAULT_VALUE
                callback(t)
            }
            1 -> {
                val localValue = PrePaymentBaseActivity.DEFAULT_VALUE
                callback(t)
            }
            2 -> {
                val localValue = PrePaymentBaseActivity.DEFAULT_VALUE
                callback(t)
            }
            3 -> {
                val localValue = PrePaymentBaseActivity.DEFAULT_VALUE
                callback(t)
            }
            4 -> {
                callback(t)
            }
            5 -> {
                val localValue2 = ProfileActivity.DEFAULT_VALUE
                callback(t)
            }
            6 -> {
                val localValue2 = ProfileActivity.DEFAULT_VALUE
                callback(t)
            }
            7 -> {
                val localValue3 = SearchBaseActivity.defaultCode
                callback(t)
            }
            else -> {
                val localValue3 = SearchBaseActivity.defaultCode
                callback(t)
            }
        }
    }
}
