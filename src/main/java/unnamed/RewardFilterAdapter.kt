/*
 * Shows each RewardFilterModel as a radio button, with its title as text and its isSelected flag
 * as the check state. The adapter also serves as the action listener of every ItemClickViewHolder
 * it creates. A tap goes through ClickDispatcher4 back to onActionClicked, which forwards the name
 * and value to the optional RewardFilterListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.RewardFilterModel

class RewardFilterAdapter(
    val filterList: ArrayList<RewardFilterModel>,
    val listener: RewardFilterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickViewHolder.OnItemActionListener {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemClickViewHolder).run {
            val map = filterList[position]

            // A null title shows as empty text.
            itemView.findViewById<RadioButton>(R.id.rewardFilterTitle).text = map.title ?: ""
            // A null or false isSelected unchecks the button; only true checks it.
            itemView.findViewById<RadioButton>(R.id.rewardFilterTitle).isChecked = map.isSelected == true

            // The tap hands the filter's value (its id) and title to the listener (ClickDispatcher4 8).
            itemView.findViewById<RadioButton>(R.id.rewardFilterTitle).setOnClickListener(ClickDispatcher4(8, this@RewardFilterAdapter, map))
        }
    }

    /**
     * With no listener, the choice is dropped.
     */
    override fun onActionClicked(filterName: String, filterValue: String) {
        listener?.onFilterChosen(filterName, filterValue)
    }

    override fun getItemCount(): Int {
        // The count reads the list on each call, so changes to `filterList` show only after the
        // matching notify call.
        return filterList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_referral_reward_filter, parent, false)
        return ItemClickViewHolder(view, this)
    }

    interface RewardFilterListener {
        fun onFilterChosen(filterTitle: String, filterValue: String)
    }
}
