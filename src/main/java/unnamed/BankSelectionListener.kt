/*
 * Applies a bank picked in a dropdown to the holder, its label and the form field, marks the field
 * updated, then hands a profile update action to the shared view model's doOnIO.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.SpinnerModel

class BankSelectionListener(val owner: DropdownViewHolder, val field: FieldItem) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        owner.counter++
        if (owner.counter > 1) {
            val model = owner.bankAdapter.getItem(pos) as SpinnerModel
            owner.selectedCode = model.code
            owner.binding.spinnerTv.text = model.name
            field.value = model.code
            field.isUpdated = true
            val profileSharedVm: ProfileSharedVm = owner.profileSharedVm
            profileSharedVm.doOnIO(ProfileUpdateAction(profileSharedVm))
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

}
