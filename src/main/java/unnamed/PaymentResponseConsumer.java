/*
 * An RxJava Consumer tied to one PaymentConfirmFragment, writing each PaymentResponse it receives
 * into that fragment's public paymentResponse field.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;

public final class PaymentResponseConsumer implements Consumer<PaymentResponse> {

  /**
   * Held strongly for as long as this consumer is referenced.
   */
  public final PaymentConfirmFragment owner;

  public PaymentResponseConsumer(PaymentConfirmFragment owner) {
    this.owner = owner;
  }

  /**
   * Each response replaces the one stored on the owner.
   */
  @Override
  public void accept(PaymentResponse paymentResponse) throws Exception {
    owner.paymentResponse = paymentResponse;
  }
}
