package unnamed

// Code 18 of DispatchRunnable: HdSharedViewModel's "check again later" (SharedDataCheckTask, posted only
// by SharedDataCheckTask itself, which nothing runs). Kept verbatim; not compiled (left-out.txt).

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.service.PhoneCallStateService
import com.belmelio.app.ui.activity.NPSActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.widget.AskFeedBackWidget

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DispatchRunnableUnreached(
    val payload: Any,
    val code: Int
) : Runnable {
    override fun run() {
        when (code) {
            18 -> payload.let {
                it as HdSharedViewModel

                it.doOnIO(SharedDataCheckTask(it))
            }
        }
    }
}
