package unnamed

import com.belmelio.app.ui.activity.RefundModeActivity

/**
 * The screen that opened the refund-mode page, from its "Source" extra (null when none was passed):
 * ClickDispatcher5 case 12 hands it on to PromoCodeActivity as "Source" when the refund goes to a
 * coupon. (Written from that caller; RefundModeActivity keeps no field for it.)
 */
val RefundModeActivity.source: String?
    get() = intent.getStringExtra("Source")
