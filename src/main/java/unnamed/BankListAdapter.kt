/*
 * Shows bank names in a RecyclerView and narrows them with a case-insensitive substring filter.
 * The filter from getFilter builds the matching sublist of banks off the main thread.
 * publishResults then copies that sublist into filteredBanks, which onBindViewHolder and
 * getItemCount read, redraws the list and tells onFilterResult whether nothing matched. The row
 * whose name equals selectedBank's name, ignoring case, is drawn in red.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BankName

class BankListAdapter(
    private val banks: List<BankName>?, private val listener: OnItemClickListener?,
    private val selectedBank: BankName?, cs: IsDataFoundReference
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Stays null only when banks is null, and the list then shows zero rows.
     */
    private var filteredBanks: List<BankName>? = null

    /** Set once the search text first becomes one character (DialogBankSearch). */
    var isUpdated = false
    private val onFilterResult: Function1<Boolean, Unit>?

    init {
        if (banks != null) {
            // A copy, so replacing filteredBanks never changes banks.
            filteredBanks = ArrayList(banks)
        }
        onFilterResult = cs
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast relies on onCreateViewHolder being the only source of holders.
        val holder = viewHolder as BindingViewHolder10<RecyclerItemBankNameBinding>
        if (filteredBanks != null) {
            val bank = filteredBanks!![i]
            // Rows with a null or empty name get no text or color update here, but they still get
            // a click listener.
            if (!TextUtils.isEmpty(bank.name)) {
                holder.binding.tvBankName.text = bank.name
                // With no selectedBank the comparison with null is false, so every row gets the
                // primary text color.
                holder.binding.tvBankName.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.tvBankName.context,
                        if (bank.name!!.equals(selectedBank?.name, true)) R.color.red_600_btn_text else R.color.textColorPrimary1
                    )
                )
            }
            holder.itemView.setOnClickListener {
                // The position is in the original banks, which the host indexes its own list by.
                listener?.onItemClick(this, it, banks!!.indexOf(bank))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = RecyclerItemBankNameBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return BindingViewHolder10<RecyclerItemBankNameBinding>(binding)
    }

    override fun getItemCount(): Int {
        return if (filteredBanks != null) filteredBanks!!.size else 0
    }

    override fun getFilter(): Filter {
        // Returns a new filter on each call; the filter reads banks and writes filteredBanks
        // through this adapter.
        return BankListFilter(this)
    }

    private class BankListFilter(private val adapter: BankListAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val searchedResults = FilterResults()
            val filteredList: MutableList<BankName> = java.util.ArrayList()
            // An empty query restores the full list by passing banks itself as the result.
            if (constraint.isNullOrEmpty()) {
                searchedResults.count = if (adapter.banks != null) adapter.banks.size else 0
                searchedResults.values = adapter.banks
            } else {
                if (adapter.banks != null) {
                    adapter.banks.forEach {
                        if (!TextUtils.isEmpty(it.name)) {
                            // Example: the query "ank" matches both "First Bank" and "BANKO",
                            // since contains ignores case here.
                            if (it.name?.contains(constraint.toString(), true) == true) {
                                filteredList.add(it)
                            }
                        }
                    }
                }

                searchedResults.count = filteredList.size
                searchedResults.values = filteredList
            }
            return searchedResults
        }

        @SuppressWarnings("unchecked") override fun publishResults(
            charSequence: CharSequence?, filterResults: FilterResults?
        ) {
            if (filterResults != null) {
                // A value that is not a list becomes an empty list, which counts as no match.
                val filteredList = filterResults.values as? List<BankName> ?: emptyList()
                adapter.filteredBanks = ArrayList(filteredList)
                adapter.notifyDataSetChanged()
                if (adapter.onFilterResult != null) {
                    // Passes true when the filter found nothing, so the host can show an empty
                    // state.
                    adapter.onFilterResult.invoke(filteredList.isEmpty())
                }
            } else {
                // Missing results are reported the same way as an empty match.
                if (adapter.onFilterResult != null) {
                    adapter.onFilterResult.invoke(true)
                }
            }
        }
    }
}
