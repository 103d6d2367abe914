/*
 * Shows one hotel gallery image and reports taps on it. imageUrl, position, hotel and listener
 * must be set before the view is created, because onViewCreated reads them only once.
 * findCachedView stores lookups in viewCache, and onDestroyView empties that cache so a recreated
 * view gets fresh references.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.BaseFragment

import unnamed.GlideImageLoader
import unnamed.ViewIds2

class ImageFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var imageUrl: String = ""
    var position: Int = 0
    var hotel: HotelModel? = null
    var listener: OnHotelClickListener? = null
    val viewCache = LinkedHashMap<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_gallery, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a failed load the kk_list drawable is shown, and the cast throws if im_residence is
        // absent.
        GlideImageLoader.loadImageWithError(context, imageUrl, findCachedView(ViewIds2.im_residence) as ImageView, R.drawable.kk_list)

        (findCachedView(ViewIds2.im_residence) as ImageView).setOnClickListener {
            // A tap does nothing while hotel or listener is null.
            hotel?.let { listener?.onHotelClick(position, it) }
        }
    }

    // Looks up a view by id, caching it until the view is destroyed.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // Misses are not cached, so a lookup before the view exists returns null and is tried
            // again on the next call.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    interface OnHotelClickListener {
        fun onHotelClick(position: Int, hotel: HotelModel)
    }
}
