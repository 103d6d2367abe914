/*
 * Shows add-on details in a bottom sheet built from fragment arguments, in one of two modes.
 * onCreate reads the argument strings and picks the sheet theme, onCreateDialog attaches a show
 * listener, and onCreateView inflates the layout and builds the binding, failing fast if any
 * required child view is absent. onViewCreated then either loads html_url in the web view under a
 * screen-height header, or hides the web view and renders HTML text chosen from content and tnc
 * with an optional image. A per-view lookup cache is emptied whenever the view is destroyed.
 */
package com.belmelio.app.ui.dialog

import androidx.core.content.ContextCompat
import unnamed.setVisible
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.util.RoundRectCornerImageView

import unnamed.AddonInfoBottomSheetBinding
import unnamed.AddonInfoWebViewClient
import unnamed.AnalyticsUtils3
import unnamed.BottomSheetHeightListener
import unnamed.DbHelper
import unnamed.GlideImageLoader
import unnamed.ViewIds2
import unnamed.ViewIds

import androidx.viewbinding.ViewBindings
class AddonInfoBottonSheetDialog : BaseBottomSheetDialog() {

    private var title: String? = null
    private var imageUrl: String? = null
    private var content: String? = null
    private var category: String? = null
    private var tnc: String? = null
    /**
     * Read back from arguments in onCreate; a non-empty value switches the sheet into web mode in
     * onViewCreated.
     */
    var htmlUrl: String? = null
    /**
     * Obtained from the host activity in onCreate; it stays null if no activity is attached then,
     * and the powered-by label is then not set.
     */
    private var localizer: DbHelper? = null
    /**
     * Only "landing" changes behaviour (theme and loyalty styling); newInstance never puts this
     * key, so sheets built there keep the empty default.
     */
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default returns "" both for a missing key and for a key stored
        // with null, so these fields are non-null after this block whenever arguments exist.
        if (arguments != null) {
            title = requireArguments().getString("title", "")
            imageUrl = requireArguments().getString("image_url", "")
            content = requireArguments().getString("content", "")
            category = requireArguments().getString("category", "")
            tnc = requireArguments().getString("tnc", "")
            htmlUrl =
                requireArguments().getString("html_url", "")
            source = requireArguments().getString("source", "")
        }
        // setStyle has to run here, before onCreateDialog creates the dialog, for the chosen theme
        // to apply.
        if(source == "landing") {
            setStyle(STYLE_NORMAL, R.style.LoyaltyBottomSheetDialogTheme)
        } else {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        }
        activity?.run {
            localizer = DbHelper.getInstance(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener receives this fragment; what it adjusts on show is decided inside
        // BottomSheetHeightListener.
        dialog.setOnShowListener(BottomSheetHeightListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and with attachToRoot false; the inflater and container passed
        // in are not used.
        val rootView = layoutInflater.inflate(R.layout.addon_info_bottom_sheet_dialog, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.csv
        // missingId is advanced before each lookup, so if one is null the exception below names
        // that exact view, e.g. a layout lacking img reports img even though csv, cvGreyView and
        // cvInfoContent were found.
        val csv = ViewBindings.findChildViewById(rootView, R.id.csv) as ConstraintLayout?
        if (csv != null) {
            missingId = R.id.cvGreyView
            val cvGreyView = ViewBindings.findChildViewById(rootView, R.id.cvGreyView) as CardView?
            if (cvGreyView != null) {
                missingId = R.id.cvInfoContent
                val cvInfoContent =
                    ViewBindings.findChildViewById(rootView, R.id.cvInfoContent) as ConstraintLayout?
                if (cvInfoContent != null) {
                    missingId = R.id.img
                    val img = ViewBindings.findChildViewById(rootView, R.id.img) as RoundRectCornerImageView?
                    if (img != null) {
                        missingId = R.id.imgCross
                        val imgCross = ViewBindings.findChildViewById(rootView, R.id.imgCross) as ImageView?
                        if (imgCross != null) {
                            missingId = R.id.imgLogo
                            val imgLogo = ViewBindings.findChildViewById(rootView, R.id.imgLogo) as ImageView?
                            if (imgLogo != null) {
                                missingId = R.id.llContent
                                // llContent and tv_powered_by only have to exist; they are not
                                // kept in the binding, and the powered-by label is later fetched
                                // through findViewCached.
                                if ((ViewBindings.findChildViewById(rootView, R.id.llContent) as LinearLayoutCompat?) != null) {
                                    missingId = R.id.tv_powered_by
                                    if ((ViewBindings.findChildViewById(rootView, R.id.tv_powered_by) as TextView?) != null) {
                                        missingId = R.id.txtContent
                                        val txtContent =
                                            ViewBindings.findChildViewById(rootView, R.id.txtContent) as HtmlTextView?
                                        if (txtContent != null) {
                                            missingId = R.id.txtTitle
                                            val txtTitle =
                                                ViewBindings.findChildViewById(rootView, R.id.txtTitle) as TextView?
                                            if (txtTitle != null) {
                                                missingId = R.id.webView
                                                val webView =
                                                    ViewBindings.findChildViewById(rootView, R.id.webView) as WebView?
                                                if (webView != null) {
                                                    // The cast requires the layout root to be a
                                                    // LinearLayoutCompat; any other root type throws
                                                    // ClassCastException.
                                                    val root = rootView as LinearLayoutCompat
                                                    binding = AddonInfoBottomSheetBinding(
                                                        root, csv, cvGreyView, cvInfoContent, img,
                                                        imgCross, imgLogo, txtContent, txtTitle, webView
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so onCreateView never returns without
        // having set the binding.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            if (!TextUtils.isEmpty(title)) {
                it.txtTitle.text = title
            }
            if (!TextUtils.isEmpty(htmlUrl)) {
                // Resources.getSystem() gives the whole display's metrics, so csv becomes as tall
                // as the screen, e.g. 2400 px on a 1080x2400 display, independent of the sheet's
                // own size.
                val metrics = Resources.getSystem().displayMetrics
                val height = metrics.heightPixels
                val layoutParams = it.csv.layoutParams
                layoutParams.height = height
                it.csv.layoutParams = layoutParams
                it.csv.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(imageUrl)) {
                    it.imgLogo.visibility = View.VISIBLE
                    GlideImageLoader.loadImageImmediate(
                        it.imgLogo.context,
                        imageUrl,
                        it.imgLogo
                    )

                    // Set only when a logo URL is present; otherwise the label keeps its layout
                    // text.
                    localizer?.setTextLabel(findViewCached(ViewIds.tv_powered_by) as TextView?, "powered_by")
                }
                // Inside apply, clearCache(true) resolves to the WebView's own method and also
                // drops disk cache files; the client is installed before loadUrl so the first page
                // load already goes through it.
                it.webView.apply {
                    settings.javaScriptEnabled = true
                    clearCache(true)
                    clearHistory()
                    webViewClient = AddonInfoWebViewClient(this@AddonInfoBottonSheetDialog)
                    loadUrl(htmlUrl ?: "")
                }
            } else {
                it.webView.visibility = View.GONE
                it.cvInfoContent.visibility = View.VISIBLE
                // Text mode: a category containing the substring "food" (case-sensitive, so "Food"
                // does not match) prefers tnc over content and shows no image; any other category
                // prefers content over tnc.
                val renderString =
                    if (!TextUtils.isEmpty(category) && category.orEmpty().contains("food", ignoreCase = false)
                    ) {
                        if (!TextUtils.isEmpty(tnc)) tnc else content
                    } else {
                        val temp = if (!TextUtils.isEmpty(content)) content else tnc
                        // When content is non-empty temp equals content, so this test holds
                        // whenever imageUrl and content are both non-empty, e.g. imageUrl "promo"
                        // with content "Get 10%" shows the coupon drawable in img.
                        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(content) && temp.orEmpty().contains(content.orEmpty(), ignoreCase = false)) {
                            it.img.visibility = View.VISIBLE
                            // Three fixed keywords map to bundled drawables; any other value is
                            // treated as an image URL, with rd_sq shown if loading fails.
                            when (imageUrl) {
                                "redclub" -> {
                                    it.img.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it.img.context,
                                            R.drawable.ic_red_club_rounded
                                        )
                                    )
                                }
                                "redcash" -> {
                                    it.img.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it.img.context,
                                            R.drawable.red_cash_logo
                                        )
                                    )
                                }
                                "promo" -> {
                                    it.img.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it.img.context,
                                            R.drawable.coupon_logo
                                        )
                                    )
                                }
                                else -> GlideImageLoader.loadImageWithError(it.img.context,imageUrl,it.img,R.drawable.rd_sq)
                            }
                        } else if (!TextUtils.isEmpty(imageUrl) && temp.orEmpty().contains(tnc.orEmpty(), ignoreCase = false)) {
                            it.csv.visibility = View.VISIBLE
                            it.imgLogo.visibility = View.VISIBLE
                            GlideImageLoader.loadImageImmediate(
                                it.imgLogo.context,
                                imageUrl,
                                it.imgLogo
                            )
                            localizer?.setTextLabel(findViewCached(ViewIds.tv_powered_by) as TextView?, "powered_by")
                        }
                        // The last expression of this block becomes renderString.
                        temp
                    }
                // An empty choice leaves txtContent with its layout text rather than clearing it.
                if (!TextUtils.isEmpty(renderString)) {
                    it.txtContent.setTextHtml(renderString)
                }
            }

            // Runs after the content is filled in, so its styling (hidden csv header, colors,
            // padding) overrides what the branches above set.
            if(source == "landing" && binding != null) {
                configLoyaltyView(binding!!)
            }

        }

        binding?.imgCross?.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            dismissAllowingStateLoss()
        }

        // Sent each time the view is created; a null category is sent as "".
        val props = hashMapOf("addon_category" to (category ?: ""))
        AnalyticsUtils3.trackCleverTapEvent(
            "addon info clicked",
            props
        )
    }

    /**
     * Restyles the sheet for the landing source: white title and gray text when a context is
     * attached, a 16 sp title (setTextSize without a unit uses sp), csv hidden, cvGreyView shown,
     * a dark rounded background and a white close icon.
     */
    private fun configLoyaltyView(binding: AddonInfoBottomSheetBinding) {
        context?.let { context ->
            val txtContent = binding.txtContent
            val txtTitle = binding.txtTitle
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_white))
            txtContent.setTextColor(ContextCompat.getColor(context, R.color.gray40_bg))
        }
        binding.txtTitle.setTextSize(16.0f)
        binding.csv.setVisible(false)
        binding.root.setBackgroundResource(R.drawable.round_rect_loyalty_black_32)
        binding.imgCross.setImageResource(R.drawable.ic_cross_white_bold)
        binding.cvGreyView.setVisible(true)
        val txtContent = binding.txtContent
        // Only the left padding is zeroed; the other three sides keep their current values.
        txtContent.setPadding(0, txtContent.paddingTop, txtContent.paddingRight, txtContent.paddingBottom)
    }
    companion object {
        @JvmStatic
        fun newInstance(category: String?, title: String?, imageUrl: String?, content: String?, tnc: String?, htmlUrl: String?) = AddonInfoBottonSheetDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("image_url", imageUrl)
                putString("content", content)
                putString("category", category)
                putString("tnc", tnc)
                putString("html_url", htmlUrl)
            }
            isCancelable = true
        }
    }

    /**
     * Assigned in onCreateView and read by onViewCreated and configLoyaltyView.
     */
    private var binding: AddonInfoBottomSheetBinding? = null
    /**
     * Keyed by view id; holds views of the current view hierarchy until clearCache empties it.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats a stored null as absent, so a failed lookup is retried on the next call;
     * lookups yield null while the fragment has no view.
     */
    private fun findViewCached(id: Int): View?
            = viewCache.getOrPut(id) { view?.findViewById(id) }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the view is destroyed so a later view hierarchy never receives views from
        // the old one.
        clearCache()
    }
}
