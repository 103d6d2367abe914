/*
 * Integer codes for payment choice: pay now is 0, pay later 1.
 */
package com.belmelio.app.model;

public final class BookingPaymentType {

    public static final int PAYMENT_TYPE_PAY_NOW = 0;
    public static final int PAYMENT_TYPE_PAY_LATER = 1;

}
