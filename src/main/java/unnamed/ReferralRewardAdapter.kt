/*
 * Adapts a caller-owned list of referral rewards to a RecyclerView. Each row is inflated from the
 * unclaimed-rewards layout and shows an expiry label only when a date exists. Taps, whether they
 * come from the holder listener or the row click listener, go to the supplied callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData

class ReferralRewardAdapter(
    val rewards: ArrayList<ReferralRewardData>,
    private val mCallBack: OnRewardClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReferralRewardViewHolder.ReferralRewardListener {

    override fun onRewardClicked(data: ReferralRewardData) {
        mCallBack.onRewardClicked(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only ever creates ReferralRewardViewHolder.
        holder as ReferralRewardViewHolder
        val data = rewards[position]
        holder.itemView.apply {
            findViewById<TextView>(ViewIds.rewardExpDate).apply {
                // Visibility is set on every bind, so a recycled row with stale text stays hidden
                // when the new item has no expiry.
                this.setVisible((data.expireDate.isNullOrEmpty()).not())
                if (data.expireDate.isNullOrEmpty().not()) {
                    // The date is reformatted from yyyy-MM-dd to dd MMM yyyy and given an "Exp: "
                    // prefix.
                    this.text = "Exp: ${
                        DateUtils.formatDate(data.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                    }"
                }
            }

        }
        // The listener is replaced on each bind, so a tap always reports the item currently bound
        // to the row.
        holder.itemView.setOnClickListener {
            mCallBack.onRewardClicked(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReferralRewardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_unclaimed_rewards,parent,false),
            this
        )
    }

    /**
     * The count tracks the list directly, so changes to rewards need matching notify calls.
     */
    override fun getItemCount(): Int = rewards.size

    interface OnRewardClickListener { fun onRewardClicked(data: ReferralRewardData) }
}
