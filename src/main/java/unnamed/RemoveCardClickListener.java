package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;
import vn.wellaren.paymentsdk.util.Ln;
import vn.wellaren.paymentsdk.util.RxUtils;

/**
 * Removes a saved payment token on the server. On success it also removes the row from the owner's
 * list.
 */
public final class RemoveCardClickListener implements DialogInterface.OnClickListener {
  public final vn.wellaren.paymentsdk.ui.m owner;
  public final PaymentToken tokenHolder;
  public final int position;

  public RemoveCardClickListener(vn.wellaren.paymentsdk.ui.m owner, PaymentToken tokenHolder, int position) {
    this.owner = owner;
    this.tokenHolder = tokenHolder;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog closes before the request starts, whatever the outcome.
    dialog.dismiss();
    DataManager dataManager = WellarenPaymentSDK.vZAIUmffYj().getDataManager();
    vn.wellaren.paymentsdk.ui.m owner = this.owner;
    String authToken = owner.XX5xSd87NT;
    String paymentTokenId = tokenHolder.getId();
    String userId = owner.IEIYunRczJ;
    WellarenPaymentGateway gateway = (WellarenPaymentGateway) dataManager;
    // The request carries the auth token, the token id and the user id, read from the owner's
    // fields.
    RemoveTokenRequest request = new RemoveTokenRequest(authToken, paymentTokenId, userId);
    Completion removal = gateway.api.removePaymentToken(request).compose(new ApiTransformer<>());
    CompletionFilter filter = new CompletionFilter();
    new WrappedCompletion<>(removal, filter)
            .compose(owner.rRQx9G5Et3().applyCompletableLoading())
            .compose(RxUtils.INSTANCE.applyCompletableIoTransformer())
            .subscribe(new CompletionObserver() {
              @Override
              public void onSubscribe(SubscriptionHandle handle) {
              }

              @Override
              public void onComplete() {
                vn.wellaren.paymentsdk.ui.xgPBpldabL adapter = owner.LLVerSH7vQ;
                ArrayList items = adapter.rFzCvy14g3;
                // The list entry is removed before notifying the adapter, so the adapter sees the
                // new contents.
                int position = RemoveCardClickListener.this.position;
                items.remove(position);
                adapter.notifyItemRemoved(position);
              }

              @Override
              public final void onError(Throwable error) {
                // On failure the error is logged and passed to the owner. The list is left
                // unchanged.
                Ln.w(error);
                owner.qBOLtIvkoD(error);
              }
            });
  }
}
