package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

/**
 * The activity a view is shown in, found through its context's wrappers; null when the view's
 * context is not an activity (e.g. an application context).
 */
val View.activity: ComponentActivity?
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is ComponentActivity) return context
            context = context.baseContext
        }
        return null
    }
