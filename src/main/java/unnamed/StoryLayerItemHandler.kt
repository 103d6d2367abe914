/*
 * Dispatches a Storyly layer item to ChartViewModel by the runtime type of its layer content. A
 * product layer is checked first; when it qualifies, it is handled by showProducts and the method
 * returns. Every other path reaches the chain of type checks, which call bindLayer with the text,
 * url or coupon code that the content carries, or with null for video.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductItem

/**
 * Product layers whose map holds a non-empty list go to showProducts. Other product layers fall
 * through to the type checks below, and unmatched layer types are ignored.
 */
class StoryLayerItemHandler(private val viewModel: ChartViewModel) : Function1<StorylyLayerItem, Unit> {
   override fun invoke(item: StorylyLayerItem) {
      val layer = item.layer
      if (layer is ProductLayerContent) {
         val productGroup = layer.getProductGroup()
         // Set only when the product map exists and at least one of its lists is non-empty
         var allEmpty = false
         if (productGroup != null) {
            val productMap = productGroup.productMap
            if (productMap != null) {
               val productLists = productMap.values
               if (productLists != null) {
                  var hasProducts = false
                  for (products in productLists) {
                     if (!products.isEmpty()) {
                        hasProducts = true
                        break
                     }
                  }

                  if (hasProducts) {
                     allEmpty = true
                  }
               }
            }
         }

         if (allEmpty) {
            // A product list layer passes its own products rather than a list taken from the
            // group, though the group still decides whether it qualifies.
            if (layer is ProductListLayerContent) {
               val products = layer.products
               this.viewModel.showProducts(layer, products)
               return
            }

            // Reads the group again and returns without showing or binding anything if it is now
            // null.
            val group = layer.getProductGroup() ?: return
            var firstProducts: List<STRProductItem>? = null
            val groupMap = group.productMap
            if (groupMap != null) {
               val lists = groupMap.values
               if (lists != null) {
                  // Takes the first non-empty list in the map's iteration order: for lists [], [a]
                  // and [b], this picks [a].
                  for (products in lists) {
                     if (!products.isEmpty()) {
                        firstProducts = products
                        break
                     }
                  }
               }
            }

            this.viewModel.showProducts(layer, firstProducts)
            return
         }
      }

      // A product layer with no non-empty list, or with no group or map, also arrives here.
      if (layer is TextLayerContent) {
         this.viewModel.bindLayer(item, layer.text)
      } else if (layer is ImageLayerContent) {
         this.viewModel.bindLayer(item, layer.url)
      } else if (layer is VideoLayerContent) {
         // Video content is bound with null as its value.
         this.viewModel.bindLayer(item, null)
      } else if (layer is ButtonLayerContent) {
         this.viewModel.bindLayer(item, layer.text)
      } else if (layer is LinkLayerContent) {
         this.viewModel.bindLayer(item, layer.url)
      } else if (layer is IconLayerContent) {
         this.viewModel.bindLayer(item, layer.url)
      } else if (layer is CouponLayerContent) {
         this.viewModel.bindLayer(item, layer.couponCode)
      }

   }
}
