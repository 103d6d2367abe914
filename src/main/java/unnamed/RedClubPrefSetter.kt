/*
 * Boolean callback that writes its argument under pref_user_redclub_purchase_only in the given
 * activity's preferences.
 */
package unnamed

import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class RedClubPrefSetter(val activity: PrePaymentBaseActivity) : (Boolean) -> Unit {

    override fun invoke(purchaseOnly: Boolean) {
        val prefs = activity.getPrefs()
        putBooleanPref(prefs.prefs, "pref_user_redclub_purchase_only", purchaseOnly)
    }
}
