/*
 * Shows an add-on's HTML page in a bottom-anchored dialog window that spans the full width and 80%
 * of the app's screen height. onCreate fixes the theme and reads title, image, category and URL
 * arguments; onCreateView builds the binding and fails fast, naming any missing child view;
 * onStart sizes and positions the window; onViewCreated sets the title, loads the page and an
 * optional logo, and logs an analytics event. A per-view lookup cache is emptied when the view is
 * destroyed.
 */
package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.fragment.dialog.BaseDialogFragment

import unnamed.AnalyticsUtils3
import unnamed.ContentWebBinding
import unnamed.DbHelper
import unnamed.GlideImageLoader
import unnamed.ViewIds2
import unnamed.ViewIds
import unnamed.WebViewDialogClient

import androidx.viewbinding.ViewBindings
class AddonInfoWebViewBottomDialog : BaseDialogFragment() {

    private var title: String? = null
    private var category: String? = null
    var htmlUrl: String? = null
    private var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is created so the theme applies; unlike the sheet variant, the
        // theme here does not depend on a source argument.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Missing keys and stored nulls both come back as "", so these fields are non-null
        // whenever arguments exist.
        if (arguments != null) {
            title = requireArguments().getString("title", "")
            imageUrl = requireArguments().getString("image_url", "")
            category = requireArguments().getString("category", "")
            htmlUrl =
                requireArguments().getString("html_url", "")
        }
        // Assigned only if an activity is attached at this point; otherwise the powered-by label
        // is not set.
        activity?.run {
            localizer = DbHelper.getInstance(this)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.addon_info_webview_dialog, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.imgCross
        val imgCross = ViewBindings.findChildViewById(rootView, R.id.imgCross) as ImageView?
        if (imgCross != null) {
            missingId = R.id.imgLogo
            val imgLogo = ViewBindings.findChildViewById(rootView, R.id.imgLogo) as ImageView?
            if (imgLogo != null) {
                missingId = R.id.tv_powered_by
                // tv_powered_by only has to exist; it is not passed to the binding and is fetched
                // later through findViewCached.
                if ((ViewBindings.findChildViewById(rootView, R.id.tv_powered_by) as TextView?) != null) {
                    missingId = R.id.txtTitle
                    val txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle) as TextView?
                    if (txtTitle != null) {
                        missingId = R.id.webView
                        val webView = ViewBindings.findChildViewById(rootView, R.id.webView) as WebView?
                        if (webView != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            val root = rootView as ConstraintLayout
                            binding = ContentWebBinding(root, imgCross, imgLogo, txtTitle, webView)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, when the dialog window exists; e.g. a screenHeight of 2000 px gives a
        // 1600 px tall window anchored to the bottom.
        dialog?.also {
            if (it.window != null) {
                it.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (BelmeLioApp.screenHeight * 0.8f).toInt()
                )
                it.window!!.setGravity(Gravity.BOTTOM)
                it.setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            if (!TextUtils.isEmpty(title))
                it.titleText.text = title ?: ""
            // With an empty html_url nothing is loaded and only the title is set.
            if (!TextUtils.isEmpty(htmlUrl)) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    it.footerImage.visibility = View.VISIBLE
                    GlideImageLoader.loadImageImmediate(
                        it.footerImage.context,
                        imageUrl,
                        it.footerImage
                    )
                    localizer?.setTextLabel(findViewCached(ViewIds.tv_powered_by) as TextView?, "powered_by")
                }
                // clearCache(true) here is the WebView's own method, not the fragment's private
                // clearCache; the client is set before loadUrl so the first load goes through it.
                it.contentWebView?.apply {
                    settings.javaScriptEnabled = true
                    clearCache(true)
                    clearHistory()
                    webViewClient = WebViewDialogClient(this@AddonInfoWebViewBottomDialog)
                    loadUrl(htmlUrl ?: "")
                }
            }
        }

        binding?.headerImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Logged each time the view is created, with a null category sent as "".
        val props = hashMapOf("addon_category" to (category ?: ""))
        AnalyticsUtils3.trackCleverTapEvent("addon info clicked",props)
    }

    companion object {
        @JvmStatic
        fun newInstance(category: String?, title: String?, imageUrl: String?, htmlUrl: String?) = AddonInfoWebViewBottomDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("image_url", imageUrl)
                putString("category", category)
                putString("html_url", htmlUrl)
            }
            isCancelable = true
        }
    }

    private var binding: ContentWebBinding? = null
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * A null result is stored, but getOrPut treats it as absent, so a failed lookup is repeated on
     * the next call.
     */
    private fun findViewCached(id: Int): View?
            = viewCache.getOrPut(id) { view?.findViewById(id) }

    /**
     * Called from onDestroyView so views from a destroyed hierarchy are not returned later.
     */
    private fun clearCache() {
        viewCache.clear()
    }
}
