/*
 * Custom content view for a Material snackbar. It inflates its own layout into itself and supplies
 * the entry and exit animation callbacks that the snackbar calls. It also keeps a cache of child
 * views looked up by id.
 */
package com.belmelio.app.ui.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.google.android.material.snackbar.ContentViewCallback

class NetworkSnackbarView : ConstraintLayout, ContentViewCallback {

    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_snackbar_network, this)
        clipToPadding = false
    }

    var msgBoxTime = 5000

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val entryAnimator = AnimatorSet()
        entryAnimator.interpolator = OvershootInterpolator()
        // msgBoxTime is read as milliseconds, so the default of 5000 gives a five-second animator;
        // the delay and duration passed in are not applied here.
        entryAnimator.duration = msgBoxTime.toLong()
        entryAnimator.start()
    }

    /**
     * Looks a child up with findViewById once and then serves it from viewCache. Ids that resolve
     * to null are not cached, so they are searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
