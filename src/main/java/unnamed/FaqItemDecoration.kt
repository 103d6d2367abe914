package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The divider between the FAQ rows. */
class FaqItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
