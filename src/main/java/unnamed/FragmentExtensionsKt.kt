package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The view with the given id in this fragment's view, or null while the fragment has no view;
 * stands for the view cache that the Kotlin synthetic views gave each fragment (fragments that
 * keep their own cache use it).
 */
fun Fragment.findCachedViewById(id: Int): View? = view?.findViewById(id)
