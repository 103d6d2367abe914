package unnamed

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

/**
 * The bookings list's one-time in-app chat tip (BookingListAdapter, "show_app_chat_shhowcase_my_booking"):
 * the row's report-issue text is highlighted, closed by a touch, as the other screens' showcases.
 */
class BookingChatShowcaseRunnable(private val activity: Activity, private val target: View) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed || !target.isShown) return
        FancyShowCaseView.Builder(activity)
            .focusOn(target)
            .closeOnTouch(true)
            .backgroundColor(ContextCompat.getColor(activity, R.color.color_translucent_40))
            .enterAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in))
            .exitAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_fade_out))
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .build()
            .show()
    }
}
