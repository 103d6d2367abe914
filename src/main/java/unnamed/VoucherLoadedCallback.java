/*
 * Callback that stores a loaded gift card voucher on its activity and binds it there. The model is
 * assigned even when it is null, which clears any earlier voucher, but bindVoucher runs only for a
 * non-null voucher.
 */
package unnamed;

import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel;
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoucherLoadedCallback extends Lambda implements Function1 {
    public final GcDetailsActivity activity;

    public VoucherLoadedCallback(GcDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GiftCardVoucherModel voucher = (GiftCardVoucherModel) obj;
        activity.voucherModel = voucher;
        if (voucher != null) {
            GcDetailsActivity.bindVoucher(this.activity);
        }
        return Unit.INSTANCE;
    }
}
