package unnamed

import com.belmelio.app.ui.dialog.DialogBankSearch

class IsDataFoundReference(private val dialog: DialogBankSearch) : Function1<Boolean, Unit> {
    override fun invoke(hasData: Boolean) {
        // The flag (true when no bank matched, see BankListAdapter) is passed unchanged as
        // tvNoData's visibility argument.
        dialog.binding.tvNoData.setVisible(hasData)
    }
}
