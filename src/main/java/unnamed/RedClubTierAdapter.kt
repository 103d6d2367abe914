/*
 * Shows loyalty tier banners, one row each, with an image and a summary personalised with the
 * logged-in user's first name. onCreateViewHolder inflates a row and binds its two required child
 * views by hand, failing at once if either is missing. onBindViewHolder fills the row and routes
 * its clicks to the listener given at construction. The first row's summary uses a different text
 * colour from the rest.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.loyalty.fragments.RedClubTierFragment
import java.util.ArrayList

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import unnamed.AppPreferences
import unnamed.DispatchClickListener as RowClickListener
/**
 * The listener is passed in as a RedClubTierFragment but is stored only as a
 * RedClubBannerClickListener.
 */
class RedClubTierAdapter(tierList: ArrayList<Banner>, iRedClubBannerClickListener: RedClubTierFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tierList: ArrayList<Banner> = tierList
    val iRedClubBannerClickListener: RedClubBannerClickListener = iRedClubBannerClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RedClubTierViewHolder -> {
                val banner = tierList[position]
                val listener = iRedClubBannerClickListener
                val binding = holder.binding
                GlideImageLoader.loadImageImmediate(binding.rootView.context, banner.mImage, binding.rcTierIv)
                val root: View = binding.rootView
                val appPreference = AppPreferences.getInstance(root.context)
                val model: LoginUserModel? = appPreference.loginUser
                val summaryView: TextView = binding.rcTierSummaryTv
                // Cleared first so that a recycled row doesn't keep the previous banner's summary
                // when the checks below fail.
                summaryView.text = ""
                // The summary is set only for a logged-in user with a first name and a banner with
                // a description; otherwise it stays empty.
                if (model != null && model.firstName != null) {
                    val description = banner.description
                    if (description != null) {
                        val firstName = model.firstName
                        // Personalise the banner text with the logged-in user's first name
                        val text = description.replace("#f_name#", firstName, false)
                        // The fromHtml overload with flags needs API 24. toString keeps only plain
                        // text, dropping links and styling.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            summaryView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
                        } else {
                            summaryView.text = Html.fromHtml(text).toString()
                        }
                    }
                }
                // Colour depends on the holder's position at bind time; only row 0 gets
                // text_color_g200.
                if (holder.absoluteAdapterPosition == 0) {
                    summaryView.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_g200))
                } else {
                    summaryView.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_primary))
                }
                // A new click listener carrying this holder and the listener is set on each bind.
                root.setOnClickListener(RowClickListener(8, holder, listener))
            }
        }
    }

    /**
     * Each required child is looked up in turn while missingId tracks the one being checked. If
     * rcTierIv is found but rcTierSummaryTv isn't, the exception names rcTierSummaryTv.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_red_club_tier, parent, false)
        var missingId = R.id.rcTierIv
        val rcTierIv = ViewBindings.findChildViewById(view, R.id.rcTierIv) as AppCompatImageView?
        if (rcTierIv != null) {
            missingId = R.id.rcTierSummaryTv
            val rcTierSummaryTv = ViewBindings.findChildViewById(view, R.id.rcTierSummaryTv) as TextView?
            if (rcTierSummaryTv != null) {
                // The inflated root must be a ConstraintLayout, or the cast throws.
                val binding = RowRedClubTierBinding(view as ConstraintLayout, rcTierIv, rcTierSummaryTv)
                return RedClubTierViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int = tierList.size
}
