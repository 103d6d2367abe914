package unnamed

import android.content.DialogInterface
import com.fentavio.storyly.StorylyView

class StorylyDismissListener(private val storylyView: StorylyView) :
    DialogInterface.OnDismissListener {

    /**
     * di is unused and may be null; only the stored storylyView is used.
     */
    override fun onDismiss(di: DialogInterface?) {
        storylyView.yUlEn2vg80()

        //-- Clear the listener. We are no longer needing it.
        storylyView.ggQaKJjX11?.setOnDismissListener(null)
    }
}
