/*
 * Runs when a dialog is shown: it reports the shown story to the StorylyView's listener, gives
 * ggQaKJjX11 a copy of the group items, and selects the given group. It then posts an
 * ExitResetTask on the main thread 150 ms later.
 */
package unnamed

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.fentavio.storyly.StorylyView

class StorylyGroupShowListener(
    val view: StorylyView,
    val groupItems: List<*>,
    val selectedIndex: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        view.storylyListener?.storylyStoryShown(view)
        view.ggQaKJjX11
            ?.setStorylyGroupItems(CollectionUtils.copyList(groupItems))
        view.ggQaKJjX11?.apply {
            val groupView = getStorylyGroupView()
            groupView.setSelectedStorylyGroupIndex(selectedIndex)
            Handler(Looper.getMainLooper())
                .postDelayed(ExitResetTask(groupView, 6), 150L)
        }

        // Removing the show listener afterwards means a later show does not repeat these steps.
        view.ggQaKJjX11?.setOnShowListener(null)
    }
}
