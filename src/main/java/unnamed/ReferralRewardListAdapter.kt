/*
 * Shows a list of rewards from item_unclaimed_rewards rows and looks up each row's views again on
 * every bind. The claim button's label from the layout is kept in a view tag, so recycled rows can
 * restore it. A tap on the row or on its button reports the bound reward.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData

/**
 * The unclaimed referral rewards (UnclaimedReferralRewardsActivity): each reward's title and
 * description and its claim button (the reward's own button title); tapping the reward or the
 * button reports it to [listener]. Pages are appended to [rewardList].
 */
class ReferralRewardListAdapter(
    val rewardList: ArrayList<ReferralRewardData>,
    private val listener: RewardClickListener
) : RecyclerView.Adapter<ReferralRewardListAdapter.RewardHolder>() {

    /**
     * The same callback serves both the row tap and the button tap, so the receiver cannot tell
     * which of the two was pressed.
     */
    interface RewardClickListener {
        fun onRewardClick(referralRewardData: ReferralRewardData)
    }

    /**
     * The holder keeps no view references, so onBindViewHolder calls findViewById on every bind.
     */
    class RewardHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHolder =
        RewardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_unclaimed_rewards, parent, false))

    /**
     * The count reads rewardList directly. The adapter never notifies itself, so whoever appends
     * to the list must do it.
     */
    override fun getItemCount(): Int = rewardList.size

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        val reward = rewardList[position]
        holder.itemView.findViewById<TextView>(R.id.unclaimedRewardTitle).text = reward.title
        holder.itemView.findViewById<TextView>(R.id.unclaimedRewardDesc).text = reward.subTitle
        val button = holder.itemView.findViewById<TextView>(R.id.claimRewardBtn)
        // On the first bind of a freshly inflated row, the layout's label is stored in a tag keyed
        // by the button id. If a recycled row showed "Claim now" for one reward, the next reward
        // without a title gets the stored label, not "Claim now".
        val defaultText = button.getTag(R.id.claimRewardBtn) as? CharSequence
            ?: button.text.also { button.setTag(R.id.claimRewardBtn, it) }
        button.text = if (!reward.rewardButtonTitle.isNullOrEmpty()) reward.rewardButtonTitle else defaultText
        // The listeners are replaced on every bind so that a recycled row reports the reward it
        // now shows.
        button.setOnClickListener { listener.onRewardClick(reward) }
        holder.itemView.setOnClickListener { listener.onRewardClick(reward) }
    }
}
