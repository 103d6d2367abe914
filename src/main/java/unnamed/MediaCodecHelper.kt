package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.ui.home.NewHomeFragment
import kotlin.jvm.internal.Intrinsics

/**
 * The app's small string and view helpers kept from the merged class (its ExoPlayer codec selector,
 * listener event and status-code helpers stay in MediaCodecHelperLib, left out).
 */
class MediaCodecHelper {
    companion object {
        @JvmStatic
        fun resolveFragmentName(fragment: NewHomeFragment): String {
            ErrorLogger2()
            return AppUtil.classTag(fragment)
        }

        @JvmStatic
        fun concatWithBuilder(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        /**
         * A null parent throws before inflation, naming paramName.
         */
        @JvmStatic
        fun inflate(parent: ViewGroup?, paramName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            Intrinsics.checkNotNullParameter(parent, paramName)
            return LayoutInflater.from(parent!!.context).inflate(layoutId, root, attachToRoot)
        }

        /**
         * Null arguments appear as the text "null", so concat(null, "a", "b") gives "nullab".
         */
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String = first + second + third

    }
}
