package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.SpinnerModel

/**
 * A dropdown profile row: the spinner of the field's children, the code now chosen and the
 * number of selections seen (the spinner reports one on its own when its adapter is set).
 */
class DropdownViewHolder(
    val binding: DropdownItemBinding,
    val profileSharedVm: ProfileSharedVm
) : RecyclerView.ViewHolder(binding.root) {

    val contextProvider = lazy { AppPreferences.getInstance(binding.root.context) }

    var selectedValue: String? = null
    var selectedCode: String? = null
    var counter = 0
    lateinit var bankAdapter: TypefaceSpinnerAdapter

    /** The row's text shows the name of the option whose code is the field's value. */
    fun bindBankList(options: ArrayList<SpinnerModel>, item: FieldItem) {
        selectedCode = item.value
        val selected = options.firstOrNull { it.code == item.value }
        if (selected != null) {
            binding.spinnerTv.text = selected.name
        }
    }
}
