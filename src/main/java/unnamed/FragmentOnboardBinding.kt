package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of res/layout/fragment_onboard.xml that OnBoardingFragment keeps (its inflater looks them up). */
class FragmentOnboardBinding(
    val rootView: LinearLayout,
    val onBoardingImg: ImageView,
    val tvOnBoardingDetail: TextView,
    val tvOnBoardingTitle: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
