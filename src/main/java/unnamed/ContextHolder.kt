/*
 * Holds an Android Context as a single read-only property.
 */
package unnamed

import android.content.Context

class ContextHolder (
        val context: Context
)
