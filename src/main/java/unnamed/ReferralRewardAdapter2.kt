/*
 * Lists referral rewards, filling each row's title, subtitle and button label from its item and
 * giving the button a ClickDispatcher3. The adapter passes itself to each ReferralRewardViewHolder
 * as its listener and forwards onRewardClicked to the optional RewardClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData

/**
 * Adapter for the user's unclaimed referral rewards.
 */
class ReferralRewardAdapter2(
    /** Rewards shown in the list **/
    val rewardList: ArrayList<ReferralRewardData>,
    val listener: RewardClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReferralRewardViewHolder.ReferralRewardListener {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast throws for any other holder type; onCreateViewHolder only creates
        // ReferralRewardViewHolder.
        val pk = holder as ReferralRewardViewHolder
        val item = rewardList.get(position)
        pk.itemView.findViewById<TextView>(ViewIds2.unclaimedRewardTitle).text = item.title ?: ""
        pk.itemView.findViewById<TextView>(ViewIds2.unclaimedRewardDesc).text = item.subTitle ?: ""
        pk.itemView.findViewById<Button>(ViewIds2.claimRewardBtn).text = item.rewardButtonTitle ?: ""
        // Setting the listener on each bind replaces the one from a recycled row, so the button
        // carries the current item.
        pk.itemView.findViewById<Button>(ViewIds2.claimRewardBtn).setOnClickListener(ClickDispatcher3(11, pk, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unclaimed_rewards, parent, false)
        return ReferralRewardViewHolder(view, this)
    }

    override fun onRewardClicked(referralRewardData: ReferralRewardData) {
        // With a null listener the click is dropped.
        listener?.onRewardClick(referralRewardData)
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    interface RewardClickListener {
        fun onRewardClick(rewardData: ReferralRewardData)
    }
}
