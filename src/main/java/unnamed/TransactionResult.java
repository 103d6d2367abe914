package unnamed;

/**
 * A payment gateway transaction's outcome as PaymentResultHandler4 reads it: the status (0 =
 * success), the channel, the order and payment codes, the amounts and the result code/message.
 * Only the getters that handler calls; nothing in the tree creates one.
 */
public final class TransactionResult {
    private int status = -1; // not paid until a gateway fills it
    private Channel channel;
    private String orderId;
    private String paymentCode;
    private String totalAmount;
    private double paymentFee;
    private double paymentTime;
    private int code;
    private String message;

    public int getStatus() {
        return status;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public double getPaymentTime() {
        return paymentTime;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The payment channel the transaction went through. */
    public static final class Channel {
        private String id;

        public String getId() {
            return id;
        }
    }
}
