/*
 * Pairs a discount entry with the view showing it; either may be null.
 */
package com.belmelio.app.model

import android.view.View

data class DiscountViewList(
   val view:View?,
   val discountItem: DiscountList?
)
