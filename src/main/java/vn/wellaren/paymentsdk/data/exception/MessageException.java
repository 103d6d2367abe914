/*
 * Exception that carries caller-supplied message text straight to the base class.
 */
package vn.wellaren.paymentsdk.data.exception;

import androidx.annotation.NonNull;

public class MessageException extends WellarenException {

  public MessageException(@NonNull String message) {
    super(message);
  }
}
