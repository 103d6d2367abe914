/*
 * Displays a dismissible bottom sheet with an optional image and an HTML description, both taken
 * from fragment arguments. onCreateView checks the required children, builds the binding, stores
 * the image URL and HTML text and wires the dismiss click. onViewCreated then loads the image and
 * sets the text. It therefore depends on the values stored during onCreateView, and it does
 * nothing if the binding was never built.
 */
package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.widget.HtmlTextView
import unnamed.PromoBannerBinding

import androidx.viewbinding.ViewBindings
import unnamed.GlideImageLoader
@Suppress("SpellCheckingInspection")
class CancellationBottomSheet : BaseBottomSheetDialog() {

    /**
     * Defaults to an empty string when the argument is missing, which onViewCreated treats as no
     * image.
     */
    private var imageUrl: String? = null
    /**
     * Stays null if there are no arguments at all, and is then passed to setTextHtml as null.
     */
    private var htmlText: String? = null
    private var cancellationBinding: PromoBannerBinding?=null
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    @Suppress("LocalVariableName")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    // Uses the fragment's own layoutInflater rather than the inflater parameter, and inflates
    // without a parent.
    val layoutInflater = layoutInflater
    val inflate = layoutInflater.inflate(R.layout.cancellation_bottomsheet, null, false)

        // Id of the required child view that is looked up next; reported if it is missing
        var missingId = R.id.crossIconIV
        val crossIconIV = ViewBindings.findChildViewById(inflate, R.id.crossIconIV) as ImageView?
        if (crossIconIV != null) {
            missingId = R.id.descTv
            val descTv = ViewBindings.findChildViewById(inflate, R.id.descTv) as HtmlTextView?
            if (descTv != null) {
                missingId = R.id.ivCancellation
                val ivCancellation = ViewBindings.findChildViewById(inflate, R.id.ivCancellation) as ImageView?
                if (ivCancellation != null) {
                    // The binding is built only once all three children are found; the first
                    // missing one ends the chain and is reported below.
                    cancellationBinding = PromoBannerBinding(
                        inflate as ConstraintLayout,
                        crossIconIV,
                        descTv,
                        ivCancellation
                    )

                    // Arguments are read here, before onViewCreated, which relies on these fields
                    // already being set.
                    arguments?.also {
                        imageUrl = it.getString("image_url", "")
                        htmlText = it.getString("html_text", "")
                    }

                    cancellationBinding?.logoView?.setOnClickListener {  dismiss() }
                    return cancellationBinding?.rootView
                }
            }
        }

        // Reached only when one of the lookups returned null.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancellationBinding?.also {
            // TextUtils.isEmpty is true for both null and an empty string, so neither one starts
            // an image load.
            if (!TextUtils.isEmpty(imageUrl))
                // The image is loaded into the binding's closeView, using that view's own context.
                imageUrl.let { url -> GlideImageLoader.loadPromoBanner(it.closeView.context, url, it.closeView) }

            it.descriptionView.setTextHtml(htmlText)
        }
    }


    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Clearing the cache when the view is destroyed ties its lifetime to the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
