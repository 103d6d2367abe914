package unnamed;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;

public final class PaymentResponseConsumer implements Consumer2 {

  public final vn.wellaren.paymentsdk.ui.d owner;

  public PaymentResponseConsumer(vn.wellaren.paymentsdk.ui.d owner) {
    this.owner = owner;
  }

  /**
   * Each response replaces the one stored on the owner; any other type throws ClassCastException.
   */
  @Override
  public void accept(Object o) throws Exception {
    PaymentResponse paymentResponse = (PaymentResponse) o;
    owner.d38asDK5X0 = paymentResponse;
  }
}
