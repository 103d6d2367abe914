/*
 * Copies each new cart passed to the overridden hook into the store provider's data holder; starts
 * from null.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCart

class CartObservableProperty(val storeProvider: StoreProvider) :
   er4<STRCart?>(null) {
   override fun yUlEn2vg80(
      oldValue: STRCart?,
      newValue: STRCart?,
      property: c83
   ) {
      storeProvider.dataHolder.cart = newValue
   }
}
