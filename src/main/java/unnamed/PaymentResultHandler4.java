/*
 * Turns a TransactionResult emitted by an RxJava stream into a payment result on
 * PaymentConfirmFragment. accept reads the status and builds response data only for a successful
 * status. It then hands the status and a ResponseObject to notifyPaymentResult.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;

public final class PaymentResultHandler4 implements Consumer<Object> {
    public final PaymentConfirmFragment handler;

    public PaymentResultHandler4(PaymentConfirmFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) throws Exception {
        TransactionResult transactionInfo = (TransactionResult) object;
        int i = PaymentConfirmFragment.NO_ERROR;
        PaymentConfirmFragment handler = this.handler;
        int recordId = transactionInfo.getStatus();
        ResponseData createResponseData;
        // Status 0 is the only case that builds ResponseData; any other status sends null data
        // along with the code and message.
        if (recordId == 0) {
            // A missing channel gives a null channel id instead of a NullPointerException.
            String channelId = transactionInfo.getChannel() != null
                    ? transactionInfo.getChannel().getId() : null;
            createResponseData = ResponseData.create(
                    channelId, null, transactionInfo.getOrderId(),
                    transactionInfo.getPaymentCode(), transactionInfo.getTotalAmount(),
                    null, transactionInfo.getPaymentFee(),
                    transactionInfo.getPaymentTime());
        } else {
            createResponseData = null;
        }
        handler.notifyPaymentResult(recordId,
                new ResponseObject(transactionInfo.getCode(), createResponseData, transactionInfo.getMessage()));
    }
}
