package unnamed;

/**
 * The card fields a bank's card setting asks for, each one bit of CardSetting.BankSettings; a field
 * is shown when all bits of its flag are set.
 */
public enum CardFieldType {
    CARD_HOLDER_NAME(0x1),
    ISSUANCE_DATE(0x2),
    DOMESTIC_EXPIRATION_DATE(0x4),
    CREDIT_CARD_DATE(0x8);

    /**
     * Not a field: the card's expiry is taken from the credit card date field (with its CVV) and
     * checked against the installment plan.
     */
    public static final int EXPIRATION_BY_CREDIT_CARD_DATE = 0x20;

    public final int flag;

    CardFieldType(int flag) {
        this.flag = flag;
    }
}
