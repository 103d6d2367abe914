/*
 * Starts the ZpInitializer startup component through AppInitializer when the PG list contains a
 * payment method whose mParentC is "304", the app context exists, and
 * ZpInitializer.InitFlag.enabled is false.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.PgListModel
import com.belmelio.app.util.initializer.ZpInitializer
import androidx.startup.AppInitializer

class InitZpIfParent304Action(
    val pgList: PgListModel?
) : () -> Unit {
    override fun invoke() {
        val pmList = pgList?.mPmList
        if (!pmList.isNullOrEmpty()) {
            for (model in pmList) {
                // The loop does not stop at a match, so each later match re-checks
                // InitFlag.enabled before initializing again.
                if ("304" == model?.mParentC) {
                    val context = BelmeLioApp.appContext
                    if (context != null && !ZpInitializer.InitFlag.enabled) {
                        AppInitializer
                            .getInstance(context)
                            .initializeComponent(ZpInitializer::class.java)
                    }
                }
            }
        }
    }
}
