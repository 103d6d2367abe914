/*
 * RecyclerView holder for a referral reward row that keeps the listener receiving the clicked
 * ReferralRewardData; its companion exposes view type 0.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.ReferralRewardData

class ReferralRewardViewHolder(itemView: View, val mListener: ReferralRewardListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Listener for referral reward items.
     */
    interface ReferralRewardListener {
        fun onRewardClicked(rewardData: ReferralRewardData)
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
