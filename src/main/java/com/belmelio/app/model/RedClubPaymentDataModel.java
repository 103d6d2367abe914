/*
 * Adds no members; all of its fields and behaviour come from PaymentDataModel.
 */
package com.belmelio.app.model;

public class RedClubPaymentDataModel extends PaymentDataModel {
}
