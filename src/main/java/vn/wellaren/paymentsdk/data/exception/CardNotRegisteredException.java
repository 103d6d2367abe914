/*
 * Exception for an unregistered card, built from a string id rather than message text.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class CardNotRegisteredException extends WellarenException {

  public CardNotRegisteredException() {
    super(StringIds.payment_card_not_registered);
  }
}
