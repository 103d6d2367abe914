package unnamed

import com.belmelio.app.model.EWalletResponse

/**
 * A tap on a linked e-wallet in the payment settings list (PaymentOptionsAdapter's rows):
 * ProfilePaymentSettingsActivity opens that wallet's detail screen.
 */
interface TokenizationHandler {
    fun openWalletDetail(walletDetail: EWalletResponse)
}
