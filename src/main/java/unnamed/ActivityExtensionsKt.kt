package unnamed

import android.app.Activity
import android.view.View

/**
 * The view with the given id in this activity's layout, or null; stands for the view cache that
 * the Kotlin synthetic views gave each activity (activities that keep their own cache use it).
 */
fun Activity.findCachedViewById(id: Int): View? = findViewById(id)
