/*
 * Handles a confirm click in a card-removal dialog. It dismisses the dialog and asks the payment
 * service to remove the chosen token for the fragment's user. On success it drops the row at the
 * stored position from the fragment's token adapter. The call shows the fragment's loading
 * indicator and uses the IO transformer, and errors are logged and shown by the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.ui.PaymentMethodAdapter2;
import vn.wellaren.paymentsdk.ui.PaymentTokenFragment;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;
import vn.wellaren.paymentsdk.util.Ln;
import vn.wellaren.paymentsdk.util.RxUtils;

public final class RemoveCardClickListener implements DialogInterface.OnClickListener {
  public final PaymentTokenFragment owner;
  public final PaymentToken tokenHolder;
  /**
   * Adapter index captured when the listener was created; onComplete removes this index.
   */
  public final int position;

  public RemoveCardClickListener(PaymentTokenFragment owner, PaymentToken tokenHolder, int position) {
    this.owner = owner;
    this.tokenHolder = tokenHolder;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    DataManager dataManager = WellarenPaymentSDK.getInstance().getDataManager();
    PaymentTokenFragment owner = this.owner;
    String authToken = owner.getAuthToken();
    String paymentTokenId = tokenHolder.getId();
    String userId = owner.getUserId();
    // The SDK's data manager must be this gateway type, or the cast throws ClassCastException.
    WellarenPaymentGateway gateway = (WellarenPaymentGateway) dataManager;
    AuthTokenRequest request = new AuthTokenRequest(authToken, paymentTokenId, userId);
    // ignoreElement discards the mapped value, so only success or failure reaches the observer.
    Completable removal = gateway.wellarenService.removePaymentToken(request).compose(new ApiTransformer<>())
            .map(new PaymentResultMapper<>()).ignoreElement();
    removal
            .compose(owner.getProgressService().applyCompletableLoading())
            .compose(RxUtils.INSTANCE.applyCompletableIoTransformer())
            .subscribe(new CompletableObserver() {
              @Override
              public void onSubscribe(Disposable handle) {
              }

              @Override
              public void onComplete() {
                PaymentMethodAdapter2 adapter = owner.getTokenAdapter();
                ArrayList items = adapter.items;
                int position = RemoveCardClickListener.this.position;
                // The backing list and the adapter notification use the same index, so the view
                // removes the matching row.
                items.remove(position);
                adapter.notifyItemRemoved(position);
              }

              @Override
              public final void onError(Throwable error) {
                Ln.w(error);
                owner.showError(error);
              }
            });
  }
}
