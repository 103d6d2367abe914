/*
 * Binds a list of flash-sale banners into RecyclerView rows inflated from flash_sale_row_lyt, each
 * wrapped in a CountdownBannerViewHolder that receives the placeholder flag given to the adapter.
 * Binding a row sets the timer label, aligns the clock image to the end and loads the banner image
 * through Glide with a placeholder. It also shows a countdown only while the promotion is still
 * running. Clicks are wired only when a listener was supplied.
 */
package unnamed

import unnamed.GlideImageLoader.getUpdatedUrl
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.belmelio.app.R
import com.belmelio.app.model.Banner

import androidx.core.content.ContextCompat
/**
 * banners is read directly by position, so changes to it must be reported to the adapter, and
 * useRowPlaceholder is passed unchanged to every holder it creates.
 */
class FlashSaleBannerAdapter(
    val banners: ArrayList<Banner>,
    val listener: OnItemClickListener?,
    val useRowPlaceholder: Boolean
) : RecyclerView.Adapter<CountdownBannerViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): CountdownBannerViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout attributes are resolved.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.flash_sale_row_lyt, parent, false)
        return CountdownBannerViewHolder(view, useRowPlaceholder)
    }

    override fun onBindViewHolder(@NonNull holder: CountdownBannerViewHolder, i: Int) {
        // With an empty list nothing is bound.
        if (banners.size > 0) {
            val banner = banners[i]
            holder.dbHelper.setTextLabel(holder.remainingTimeText, "tag_timer_remaning")
            val params: ConstraintLayout.LayoutParams = holder.clockLayoutParams
            // A horizontal bias of 1 pushes the clock image to the end side of its constraints.
            params.horizontalBias = 1f
            holder.clockImage.setLayoutParams(params)
            holder.bannerCard.setVisibility(View.VISIBLE)

            // Placeholder image depends on the holder's flag
            val defaultImage: Int = if (holder.isFirstTimer) R.drawable.placeholder_kk_h100 else R.drawable.thumbnail_sale_banner
            val imgView: ImageView = holder.bannerImage
            val context: Context? = imgView.context
            val flashSaleImage: String ?= banner.flashSaleFullWidthImage
            if (context != null) {
                try {
                    val placeHolderDrawable: Drawable ?= ContextCompat.getDrawable(context, defaultImage)
                    // The image URL goes through getUpdatedUrl before loading, and the placeholder
                    // drawable is shown until the image arrives.
                    val requestBuilder = Glide.with(context)
                        .load(getUpdatedUrl(context, flashSaleImage))
                        .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                    // Cross-fade is applied first and center crop second, both to the same
                    // request.
                    val transformedBuilder = DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(requestBuilder))
                    // applySignature receives the raw image URL, or an empty string when it is
                    // null.
                    DrawableUtils.applySignature(transformedBuilder, imgView.context, flashSaleImage ?: "")
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .into(imgView)
                } catch (e: Exception) {
                    val imageView: ImageView = holder.bannerImage
                    // Load failures are only logged, and only while the image view still has a
                    // context and is visible.
                    if (imageView.context != null && imageView.isVisible()) {
                        ErrorLogger2.logError(AppUtil.classTag(imageView.context), e.message, e)
                    }
                }
            }
            // Hidden first so a recycled holder does not keep the countdown of a banner bound
            // earlier.
            holder.group.visibility = View.GONE
            if (!TextUtils.isEmpty(banner.promotionExpiryTime)) {
                // promotionExpiryTime and mPromotionRemaningTime must be numeric strings: toLong
                // throws NumberFormatException otherwise, and this code is outside the try.
                val timeLeft: Long = DateUtils.toEndTime(banner.promotionExpiryTime.toLong())

                // Both values must be positive: a remaining time of "0" keeps the group hidden
                // even when expiry is still in the future.
                if (timeLeft > 0L && !TextUtils.isEmpty(banner.mPromotionRemaningTime) && banner.mPromotionRemaningTime.toLong() > 0L) {
                    holder.group.visibility = View.VISIBLE
                    val end = DateUtils.toEndTime(banner.promotionExpiryTime.toLong())
                    holder.countdownView.setEndTime(end)
                    // The holder itself receives the countdown's callbacks.
                    holder.countdownView.setListner(holder)
                } else holder.group.visibility = View.GONE
            }

            // When the list holds a single banner, its row has all margins set to zero.
            if (i == 0 && banners.size == 1) {
                val layoutParams: RecyclerView.LayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                holder.itemView.layoutParams = layoutParams
            }

            // SwitchClickListener gets this adapter and the holder; with a null listener the row
            // has no click handler from here.
            listener?.let { onItemClickListener ->
                holder.parentLayout.setOnClickListener(SwitchClickListener(6, this, holder))
            }
        }
    }

    override fun getItemCount(): Int = banners.size
}
