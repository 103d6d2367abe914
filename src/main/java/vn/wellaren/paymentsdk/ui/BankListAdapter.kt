/*
 * Shows banks in a fixed-column grid whose item count is padded to whole rows, so the outer cells
 * can take rounded-corner backgrounds and filler cells stay blank. setBanks replaces the list and
 * redraws the grid. Each bind resets the cell's background, starts an asynchronous logo load
 * through the SDK image service, then picks a corner drawable from the position, the padded count
 * and isReversed. Each holder keeps its current load so that a rebind cancels it, and dispose()
 * cancels every load still tracked. isReversed is read when holders are created as well as on each
 * bind, so it should be set before the grid is first shown.
 */
package vn.wellaren.paymentsdk.ui

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.util.Ln
import vn.wellaren.paymentsdk.util.RxUtils

/**
 * spanCount is the number of columns and getItemCount divides by it, so it must be above zero.
 * When listener is null, clicks do nothing.
 */
class BankListAdapter(val spanCount: Int, val listener: OnBankClickListener?) :
        RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {

    interface OnBankClickListener {
        fun onBankClick(bank: Bank)
    }


    val banks: ArrayList<Bank> = ArrayList()
    /**
     * Every logo load is added here and stays until its holder is rebound or dispose() is called.
     */
    val disposables = CompositeDisposable()

    /**
     * Selects the reverse drawable set for both the corner backgrounds and the logo backgrounds.
     */
    var isReversed = false

    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false), listener)
    }

    /**
     * Filler positions past the end of banks bind no bank. A failing logo load still lets the
     * cell get its corner background below.
     */
    override fun onBindViewHolder(@NonNull holder: BankViewHolder, position: Int) {
        // Holders are recycled, so without this reset a cell could keep a corner drawable from an
        // earlier position.
        holder.itemView.background = holder.defaultBackground
        try {
            holder.loadLogo(position)
        } catch (e: Exception) {
            Ln.w(e)
        }

        // This is the padded count: for example, 7 banks in 3 columns give 9.
        val numberOfItems = itemCount
        val background: Int

        // With a single row, only the two ends of the row are rounded. Once padded, the count is
        // either spanCount or 0.
        if (numberOfItems <= spanCount) {
            background = if (isReversed) {
                when (position) {
                    0 -> R.drawable.background_reverse_radius_all_left
                    spanCount - 1 -> R.drawable.background_reverse_radius_all_right
                    else -> -1 // the default background set above
                }
            } else {
                when (position) {
                    0 -> R.drawable.background_radius_all_left
                    spanCount - 1 -> R.drawable.background_radius_all_right
                    else -> -1 // the default background set above
                }
            }
        } else {
            // With 9 cells in 3 columns, 0 is top-left, 2 top-right, 6 bottom-left and 8
            // bottom-right. The first matching branch wins, so with one column the first cell is
            // top-left and the last is bottom-left.
            background = if (isReversed) {
                when (position) {
                    0 -> R.drawable.background_reverse_radius_top_left
                    spanCount - 1 -> R.drawable.background_reverse_radius_top_right
                    numberOfItems - spanCount -> R.drawable.background_reverse_radius_bottom_left
                    numberOfItems - 1 -> R.drawable.background_reverse_radius_bottom_right
                    else -> -1 // the default background set above
                }
            } else {
                when (position) {
                    0 -> R.drawable.background_radius_top_left
                    spanCount - 1 -> R.drawable.background_radius_top_right
                    numberOfItems - spanCount -> R.drawable.background_radius_bottom_left
                    numberOfItems - 1 -> R.drawable.background_radius_bottom_right
                    else -> -1 // the default background set above
                }
            }
        }

        if (background != -1) {
            holder.itemView.setBackgroundResource(background)
        }
    }

    // rounds up to a full last row so the grid corners can be drawn
    override fun getItemCount() =
            if (banks.size % spanCount == 0)
                /**
                 * For example, 6 banks in 3 columns stay 6, and no banks give 0 cells.
                 */
                banks.size
            else
                banks.size + spanCount - (banks.size % spanCount)

    fun setBanks(banks: List<Bank>) {
        with(this.banks) {
            clear()
            addAll(banks)

            // A full refresh is needed because the padded count, and with it every corner
            // position, may change.
            notifyDataSetChanged()
        }
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Declared inner so it can read the adapter's isReversed, banks and disposables.
     */
    inner class BankViewHolder(
            view: View,
            listener: OnBankClickListener?
    ) : RecyclerView.ViewHolder(view) {
        var bank: Bank? = null
        val logoView: AppCompatImageView = view.requireViewById(R.id.icon)
        /**
         * Captured from the freshly inflated layout so that onBindViewHolder can restore it on
         * each bind.
         */
        val defaultBackground: Drawable? = view.background
        var logoLoad: Disposable? = null

        /**
         * The logo background is chosen once, at creation, so a later change to isReversed only
         * affects holders created afterwards.
         */
        init {
            if (isReversed) {
                logoView.setBackgroundResource(R.drawable.background_bank_reverse)
            } else {
                logoView.setBackgroundResource(R.drawable.background_bank)
            }

            view.setOnClickListener {
                // Filler cells have no bank, so taps on them are ignored.
                if (listener != null && this.bank != null) {
                    listener.onBankClick(this.bank!!)
                }
            }
        }

        @SuppressLint("CheckResult")
        fun loadLogo(position: Int) {
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.padding_8)
            itemView.setPadding(padding, padding, padding, padding)

            bank = banks.getOrNull(position)
            // CompositeDisposable.remove also disposes, so a slower load started for this holder's
            // previous position can no longer set its image.
            logoLoad?.let { disposables.remove(it) }
            // Filler cells clear any logo left over from reuse.
            if (bank == null) logoView.setImageDrawable(null)
            if (bank != null && !TextUtils.isEmpty(bank!!.logoUrl)) {
                // The callback reads bank when the bitmap arrives. Because a rebind disposes the
                // pending load, this is still the bank the load was started for.
                disposables.add(WellarenPaymentSDK.getInstance()
                        .imageService
                        .loadImage(bank!!.logoUrl)
                        .compose(RxUtils.applyObservableIoTransformer())
                        .subscribe(Consumer { bitmp ->
                            if (bank!!.isDisableInstallment) {
                                // show the logo in grayscale
                                val res = itemView.context.resources
                                val drawable = BitmapDrawable(res, bitmp)
                                val matrix = ColorMatrix()
                                // Saturation 0 removes all colour from the bitmap.
                                matrix.setSaturation(0f)

                                val filter = ColorMatrixColorFilter(matrix)
                                // mutate gives this drawable its own state, so the filter does not
                                // reach other drawables that share it.
                                drawable.mutate().colorFilter = filter

                                logoView.setImageDrawable(drawable)
                            } else {
                                logoView.setImageBitmap(bitmp)
                            }
                        }, Consumer { error ->
                            Ln.w(error)
                            // A failed load leaves the cell empty rather than showing an older
                            // logo.
                            logoView.setImageBitmap(null)
                        }).also { logoLoad = it }
                )
            }
        }
    }
}
