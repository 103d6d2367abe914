package unnamed

import androidx.lifecycle.Observer

/**
 * The page's first-load flag. Observing it keeps PnSharedViewModel.initFlagLiveData active; the
 * value needs no action on the screen.
 */
object PrePaymentInitFlag : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
