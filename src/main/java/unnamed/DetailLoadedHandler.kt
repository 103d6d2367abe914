package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** The payment details are shown: the shimmer gives way to the content. */
class DetailLoadedHandler(private val activity: PpStepsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        if (value == true) activity.setLoading(false)
    }
}
