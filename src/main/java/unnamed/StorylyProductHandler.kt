/*
 * Handles a network response for a StorylyManager according to its status ordinal. Ordinal 1
 * passes the data to loadStorylyData. Ordinal 2 checks the storylyId and, when no products are
 * known yet, parses fallback product data into a set of STRProductItem and updates the product
 * links from the local response headers and the product config. It then refreshes the state. Any
 * other ordinal does nothing.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductItem
import com.fentavio.storyly.data.managers.product.STRProductVariant

internal class StorylyProductHandler(private val manager: StorylyManager) :
    Function1<NetworkResponse2<InternalData>, Unit> {
    override fun invoke(networkResponse: NetworkResponse2<InternalData>) {
        // Dispatch uses the enum's declaration position, so this mapping holds only while that
        // order is unchanged.
        when (networkResponse.status.ordinal) {
            1 -> manager.loadStorylyData(networkResponse.data)
            2 -> {
                // An empty id reports a failure and skips the refreshState call below.
                if (manager.storylyParams().storylyId.isEmpty()) {
                    manager.fail(
                        manager.storylyParams().storylyId + "Please set storylyId to a valid value. storylyId is "
                    )
                } else {
                    // Products are parsed from the response only when none are known yet
                    if (manager.productState().shoppableProducts.isEmpty()) {
                        var productResponse: FallbackProductData? = null
                        val raw = networkResponse.data.data
                        // A null payload leaves productResponse null, so it is reported as a parse
                        // failure further down.
                        if (raw != null) {
                            try {
                                val parser = manager.parserHolder.value
                                val deserializer = FallbackProductData.serializer()
                                productResponse =
                                    parser.parse<FallbackProductData>(deserializer, raw)
                            } catch (e: Exception) {
                                // Parse exceptions are printed and swallowed, which leads to the
                                // same failure report.
                                e.printStackTrace()
                            }
                        }

                        if (productResponse != null) {
                            // A null product list gives an empty set. Missing text fields become
                            // "", a missing price becomes 0f, originalPrice stays null and missing
                            // variants become an empty list.
                            manager.productState().shoppableProducts =
                                productResponse.products
                                    ?.map {
                                        STRProductItem(
                                            it.sku ?: "",
                                            it.name ?: "", it.url ?: "",
                                            it.description ?: "",
                                            it.currency,
                                            it.price?.toFloat() ?: 0f,
                                            it.originalPrice?.toFloat(),
                                            it.imageUrl ?: "",
                                            it.images,
                                            it.variants?.map { variant ->
                                                STRProductVariant(
                                                    variant.name ?: "",
                                                    variant.value ?: ""
                                                )
                                            } ?: emptyList()
                                        ).also { item ->
                                            item.accountId = it.accountId
                                            // accountId and id are assigned after construction.
                                            item.id = it.id
                                        }
                                    }?.toSet() ?: emptySet()
                            // Links are updated only after a successful parse. When there is no
                            // local response, an empty header list is used.
                            manager.productState().updateProductLinks(
                                manager.localResponse?.headers ?: emptyList(),
                                manager.storylyParams().config.product
                            )
                        }

                        // A failed parse still falls through to refreshState.
                        if (productResponse == null) {
                            manager.fail("Storyly product data parse failed")
                        }
                    }

                    // This runs whether products were just parsed, were already present or failed
                    // to parse.
                    manager.refreshState(false)
                }
            }
        }
    }
}
