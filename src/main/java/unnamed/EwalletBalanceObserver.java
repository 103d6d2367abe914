/*
 * Kotlin one-argument callback that pushes a new wallet balance into the payment-method adapter
 * held by the fragment's shared view model. It walks the fragment, the view model, the
 * ewalletMethods LiveData and that LiveData's current value in turn. A null at any step, or a null
 * balance, drops the update.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.model.WalletBalance;
import com.belmelio.app.ui.pp.EwalletFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EwalletBalanceObserver extends Lambda implements Function1 {
   public final EwalletFragment fragment;

   public EwalletBalanceObserver(EwalletFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      WalletBalance balance = (WalletBalance)it;
      if (balance != null) {
         PnSharedViewModel viewModel = this.fragment.sharedViewModel;
         if (viewModel != null) {
            LiveData liveData = viewModel.ewalletMethods;
            if (liveData != null) {
               PaymentMethodAdapter adapter = (PaymentMethodAdapter)liveData.getValue();
               if (adapter != null) {
                  adapter.updateWalletBalance(balance);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
