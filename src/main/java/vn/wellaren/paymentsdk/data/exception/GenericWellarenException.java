/*
 * WellarenException with no message or resource, so its text resolves to message_error_default.
 */
package vn.wellaren.paymentsdk.data.exception;

public class GenericWellarenException extends WellarenException {
}
