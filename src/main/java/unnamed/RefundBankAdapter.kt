package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.UserBankInfo

/**
 * The user's saved bank accounts on the refund-mode screen (RefundModeActivity, which names it
 * RefundAdapter): one layout_user_bank_info row per account (bank name - account number, the
 * holder's name); "select" asks for the refund to that account, "remove" deletes it.
 * LongStayDetailsObserver case 5 fills [items]; RefundBankObserver drops a removed account.
 */
class RefundBankAdapter : RecyclerView.Adapter<RefundBankAdapter.BankViewHolder>() {

    val items: ArrayList<UserBankInfo> = ArrayList()
    var listener: RefundItemListener? = null

    interface RefundItemListener {
        fun submitRefundRequest(bankInfo: UserBankInfo?)

        fun onRemoveBankClicked(bankInfo: UserBankInfo?)
    }

    class BankViewHolder(val binding: BankInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = DataBindingUtil.inflate<BankInfoBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_user_bank_info, parent, false
        )
        return BankViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bankInfo = items[position]
        holder.binding.setUserBankInfo(bankInfo)
        holder.binding.setBankAccount(DbHelper.getInstance(holder.itemView.context))
        holder.binding.executePendingBindings()
        holder.binding.secondaryButton.setOnClickListener { listener?.submitRefundRequest(bankInfo) }
        holder.binding.primaryButton.setOnClickListener { listener?.onRemoveBankClicked(bankInfo) }
    }
}
