package unnamed

import android.widget.ImageView

/**
 * The two image views that LoyaltyIconLoader fills with the same loyalty icon. No layout in the
 * tree names them, so this holds the views as they are handed in.
 */
class LoyaltyIconBinding(val firstView: ImageView, val secondView: ImageView)
