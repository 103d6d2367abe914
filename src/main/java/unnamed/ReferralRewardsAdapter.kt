/*
 * Binds each referral reward to a row, showing its title, subtitle, a date line, a status label
 * and, for claimed promo codes, a copy button. The adapter's fromSource string goes into every
 * holder that onCreateViewHolder builds. onBindViewHolder reads it back to choose between expiry
 * wording and earned-on wording, and to decide whether expired and used statuses get a label.
 * User-facing words come from a DbHelper looked up by key, and that helper is stored on the
 * holder. copyToClipboard reads the helper from the holder when the copy row is tapped.
 */
package unnamed

import android.widget.Toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData

/**
 * The adapter keeps the rewards list reference it is given, so later changes to that list reach
 * the rows only after RecyclerView is notified of them.
 */
class ReferralRewardsAdapter(
    val fromSource: String,
    val rewards: ArrayList<ReferralRewardData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only ever returns SourcedViewHolder.
        val vh = holder as SourcedViewHolder
        val selectedReward: ReferralRewardData = rewards[position]

        // The helper is stored on the holder so that copyToClipboard can fetch its toast label
        // later through the same holder.
        vh.mDbHelper = DbHelper.getInstance(vh.itemView.context)

        vh.itemView.findViewById<TextView>(R.id.rewardTitle).text = selectedReward.title ?: ""
        vh.itemView.findViewById<TextView>(R.id.rewardValue).text = selectedReward.subTitle ?: ""

        val source = vh.source
        // Only the exact string "user_reward_list" takes this branch, and any other source shows
        // the earned-on wording instead.
        if (source == "user_reward_list") {
            val expireDateText = vh.mDbHelper.getLabel("expiry_txt")

            if (!selectedReward.expireDate.isNullOrEmpty()) {
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).visibility = View.VISIBLE

                // The date is read as yyyy-MM-dd and rewritten as dd MMM yyyy. The formatted date
                // is also passed to applyCustomFont separately from the full line, together with
                // the Lato-Bold font name.
                val expireDate = DateUtils.formatDate(selectedReward.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                // This puts a single space character between the expiry label and the formatted
                // date.
                val text: String = AppUtils2.join(expireDateText, ' ', expireDate)
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).applyCustomFont(
                    text,
                    expireDate,
                    "Lato-Bold.ttf",
                    vh.itemView.context
                )
            } else {
                // The line is hidden explicitly because rows are recycled, and a row reused from
                // an earlier reward would otherwise keep that reward's date visible.
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).visibility = View.GONE
            }
        } else {
            val earnedOnText = vh.mDbHelper.getLabel("reward_earned_on")

            if (!selectedReward.earnedOn.isNullOrEmpty()) {
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).visibility = View.VISIBLE

                // Every "#" in the label becomes the earnedOn value, and a label with no "#" is
                // shown unchanged.
                val earnedOnTxt =
                    earnedOnText.replace("#", selectedReward.earnedOn!!, ignoreCase = false)
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).applyCustomFont(
                    earnedOnTxt,
                    selectedReward.earnedOn!!,
                    "Lato-Bold.ttf",
                    vh.itemView.context
                )
            } else {
                vh.itemView.findViewById<TextView>(R.id.earnedOnTv).visibility = View.GONE
            }
        }

        // The status match is exact and case-sensitive. Any other status leaves rewardStatus
        // empty. "expired" and "used" set it only for "user_reward_list".
        vh.itemView.findViewById<TextView>(R.id.rewardStatus).text = ""
        // A null or unknown status matches no branch here, so the empty text set just above
        // remains.
        when (selectedReward.status) {
            "expired" -> {
                if (source == "user_reward_list") {
                    vh.itemView.findViewById<TextView>(R.id.rewardStatus).text =
                        vh.mDbHelper.getLabel("rc_expired")

                    vh.itemView.findViewById<TextView>(R.id.rewardStatus).setTextColor(
                        vh.itemView.context.resources.getColor(
                            R.color.red_google
                        )
                    )
                }
            }

            "claimed" -> {
                vh.itemView.findViewById<TextView>(R.id.rewardStatus).text =
                    vh.mDbHelper.getLabel("reward_claimed")
                vh.itemView.findViewById<TextView>(R.id.rewardStatus).setTextColor(
                    vh.itemView.context.resources.getColor(
                        R.color.green_light9
                    )
                )
            }

            "used" -> {
                if (source == "user_reward_list") {
                    vh.itemView.findViewById<TextView>(R.id.rewardStatus).text =
                        vh.mDbHelper.getLabel("rc_consumed")
                    vh.itemView.findViewById<TextView>(R.id.rewardStatus).setTextColor(
                        vh.itemView.context.resources.getColor(
                            R.color.green_light9
                        )
                    )

                    vh.itemView.findViewById<RelativeLayout>(R.id.copyRl).visibility = View.GONE
                }
            }

            "unclaimed" -> {
                vh.itemView.findViewById<TextView>(R.id.rewardStatus).text =
                    vh.mDbHelper.getLabel("reward_unclaimed")
                vh.itemView.findViewById<TextView>(R.id.rewardStatus).setTextColor(
                    vh.itemView.context.resources.getColor(
                        R.color.red_google
                    )
                )
            }
        }

        // Only claimed promo rewards with a value can be copied
        if ("claimed".equals(selectedReward.status, ignoreCase = true) && !selectedReward.rewardValue.isNullOrEmpty()
        ) {
            // Unlike the status match above, the category check ignores case. A null category
            // compares as unequal, so the copy row stays hidden.
            if (selectedReward.rewardCategory.equals("promo", ignoreCase = true)) {
                vh.itemView.findViewById<RelativeLayout>(R.id.copyRl).visibility = View.VISIBLE

                // The value is captured at bind time, so a tap copies the code of the reward this
                // row showed when it was bound.
                val rewardValue = selectedReward.rewardValue
                vh.itemView.findViewById<RelativeLayout>(R.id.copyRl).setOnClickListener { v: View? ->
                    copyToClipboard(
                        vh,
                        rewardValue
                    )
                }
            } else {
                vh.itemView.findViewById<RelativeLayout>(R.id.copyRl).visibility = View.GONE
            }
        } else {
            // Every path through this if/else sets the copy row's visibility, so a recycled row
            // never keeps the state of the reward it showed before.
            vh.itemView.findViewById<RelativeLayout>(R.id.copyRl).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_all_referral_rewards, parent, false)

        return SourcedViewHolder(itemView, fromSource)
    }

    /** Copies a claimed promo code and confirms it with the "code copied" toast. */
    private fun copyToClipboard(vh: SourcedViewHolder, text: String?) {
        // The clip is labelled "code", and a null text is passed through to ClipboardUtil
        // unchanged.
        ClipboardUtil.copyText(vh.itemView.context, text, "code")
        Toast.makeText(vh.itemView.context, vh.mDbHelper.getLabel("rc_code_copied"), Toast.LENGTH_SHORT).show()
    }

    override fun getItemCount(): Int {
        // An empty list produces no rows, and onBindViewHolder is not called.
        return rewards.size
    }
}
