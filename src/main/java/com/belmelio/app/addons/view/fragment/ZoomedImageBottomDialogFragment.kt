/*
 * Shows an image with a title, subtitle, description and price in a full-screen dialog. All of
 * these are read from the arguments in onCreate and written into the views in onCreateView.
 * Tapping the close button or the image dismisses it, and so does the fragment pausing.
 */
package com.belmelio.app.addons.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.belmelio.app.R
import unnamed.GlideImageLoader
import unnamed.ZoomedImageBinding

class ZoomedImageBottomDialogFragment : DialogFragment() {
    private var title: String? = null
    private var subtitle: String? = null
    private var description: String? = null
    private var price: String? = null
    /**
     * Unlike the other fields this one is public, but a non-null arguments bundle overwrites it in
     * onCreate. A missing "imageurl" key then sets it to null.
     */
    var imageUrl: String? = null
    private lateinit var viewBinder: ZoomedImageBinding
    private val viewMap = mutableMapOf<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.Theme_App_Dialog_FullScreen)
        val args = arguments
        if (args != null) {
            title = args.getString("title")
            subtitle = args.getString("subtitle")
            description = args.getString("description")
            price = args.getString("price")
            imageUrl = args.getString("imageurl")
            // After the clear, these fields hold the only copy of the values. Nothing is put into
            // the saved instance state.
            args.clear()
        }

    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate =
            DataBindingUtil.inflate<ZoomedImageBinding>(
                inflater,
                R.layout.zoomed_image_bottom_dialog,
                container,
                false
            )

        viewBinder = inflate
        // These fields are filled in onCreate, which runs before onCreateView, so they are final
        // by now. A missing argument shows as empty text.
        viewBinder.titleText.text = title
        viewBinder.subtitleText.text = subtitle
        viewBinder.descriptionText.text = description
        viewBinder.priceText.text = price
        // rd_sq is passed as the error drawable.
        GlideImageLoader.loadImageWithError(viewBinder.imageView.context,imageUrl,viewBinder.imageView,R.drawable.rd_sq)

        viewBinder.closeButton.setOnClickListener { dismiss() }
        // The image itself doubles as a close target.
        viewBinder.imageView.setOnClickListener { dismiss() }

        return viewBinder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewMap.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



    }



    override fun onPause() {
        super.onPause()
        // The dialog closes whenever the fragment pauses.
        dismiss()
    }



    companion object {
        private const val DEFAULT_STYLE = androidx.fragment.app.DialogFragment.STYLE_NORMAL
    }
}
