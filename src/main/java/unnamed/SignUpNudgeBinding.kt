/*
 * Wraps an already inflated sign-up nudge view: bind builds the binding, and getRoot returns that
 * same view.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the hotel list's sign-up nudge (lytSignUp in activity_hotel_list_new). */
class SignUpNudgeBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both lookups run once, when bind builds the binding, so the bound view must already contain
     * btnSignUp and txtSignUpNudge.
     */
    val btnSignUp: Button = rootView.findViewById(R.id.btnSignUp)
    val txtSignUpNudge: TextView = rootView.findViewById(R.id.txtSignUpNudge)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SignUpNudgeBinding = SignUpNudgeBinding(view)
    }
}
