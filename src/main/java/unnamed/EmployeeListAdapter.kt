/*
 * Lists employees in a RecyclerView, with each row showing one styled line of name and e-mail. A
 * tap on a row passes the item to the shared click listener with kind 3. The list is swapped by
 * assigning employees, and that assignment sends no change notification.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.rfb.model.EmployeeListModel
import com.belmelio.app.rfb.model.EmployeeListModelItem

class EmployeeListAdapter(val listener: OnEmployeeClickListener) : RecyclerView.Adapter<EmployeeListAdapter.EmployeeViewHolder>() {

    /**
     * Must be an ArrayList when rows are bound, because onBindViewHolder casts it; getItemCount
     * reads its size.
     */
    var employees: EmployeeListModel = EmployeeListModel()

    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        val list = employees as ArrayList<*>
        val item = list[position] as EmployeeListModelItem?

        val binding = holder.binding
        // Flushes the binding at once so a recycled row carries no pending old values before the
        // text is set.
        binding.invalidateAll()
        binding.executePendingBindings()

        // Counts the name characters and the space between them; for example "Ann" and "Lee"
        // give 7. A null item leaves 0, so the spans cover the whole text.
        var len = 0
        if (item != null) {
            len = if (item.first_name != null && item.last_name != null) {
                item.first_name.length + 1 + item.last_name.length
            } else if (item.first_name != null) {
                item.first_name.length
            } else {
                0
            }
        }

        val s = "${item?.first_name} ${item?.last_name}  ${item?.email}"
        val string = SpannableString(s)

        val view = binding.titleText
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.textColorPrimary2)), len, s.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        string.setSpan(RelativeSizeSpan(0.8f), len, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = string

        // Clicking the row runs SwitchClickListener with kind 3, this adapter and the item, which
        // may be null.
        holder.itemView.setOnClickListener(SwitchClickListener(3, this, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row layout is inflated without attaching, because RecyclerView adds the view itself.
        val binding: BaseContentBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_employee_list, parent, false)
        return EmployeeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return employees.size
    }

    interface OnEmployeeClickListener

    class EmployeeViewHolder(val binding: BaseContentBinding) : RecyclerView.ViewHolder(binding.root)
}
