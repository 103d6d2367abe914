/*
 * Handles the activity result of a login started from a LoginFragment. On RESULT_OK the result
 * code and returned Intent are passed on through the fragment, together with a value from
 * hm.F8qdfC7KDZ.Login.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginFragment
import kotlin.jvm.functions.Function1

class LoginResultHandler(private val fragment: LoginFragment, private val activity: FragmentActivity) :
    Function1<ActivityResult, Unit> {
    override fun invoke(activityResult: ActivityResult) {
            val resultCode = activityResult.resultCode
            val data = activityResult.data

            if (resultCode == Activity.RESULT_OK) {
                fragment.f48klplGtq().REBH49npUj(
                    hm.F8qdfC7KDZ.Login.u8DNSCV9wE(),
                    resultCode,
                    data
                )
            } else {
                // Any other code, such as RESULT_CANCELED, closes the activity and drops the
                // returned data.
                activity.finish()
            }
    }
}
