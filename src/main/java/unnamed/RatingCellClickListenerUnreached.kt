package unnamed

// Kind 1 of RatingCellClickListener: a HeaderFilterFragment filter chip (RdLayoutFilterItemBinding,
// LifecycleScopes.applyChipState, FilterChipHolder, ExceptionLogs: none of them in the tree); nothing
// builds RatingCellClickListener(1, ...). Kept verbatim for the screen's owner; not compiled.

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.filter.SubFilterItemModel
import com.belmelio.app.ui.filter.HeaderFilterFragment

import androidx.core.content.ContextCompat
class RatingCellClickListenerUnreached(
    val kind: Int,
    val target: Any,
    val binding: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val frag = target as HeaderFilterFragment
                val binding = binding as RdLayoutFilterItemBinding
                val parentModel = payload as SubFilterItemModel

                val index = parentModel.isSelected

                // A null isSelected counts as selected; only an explicit false takes the logging
                // path.
                if (index != false) {
                    LifecycleScopes.applyChipState(null, true)
                } else {
                    try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val bi = frag.binding as FilterChipHolder?
                        val ctx = bi?.chipView?.context
                        // Logging happens only when the fragment binding has a chip view context
                        // and logging is enabled.
                        if (ctx != null) {
                            if (AppPreferences.getInstance(ctx).isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ExceptionLogs.appendMessageAndLog(
                                    e,
                                    StringBuilder("exception - "),
                                    AppUtil.classTag(frag),
                                    e
                                )
                            }
                        }

                    }
                }
            }
        }
    }
}
