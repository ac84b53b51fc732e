/*
 * Turns the app's product list, cart and order data into Criteo tracking events and sends them
 * through a single EventService. Each public method works on its own: it builds the matching event
 * from its input, skips entries that lack the fields the event needs, and passes the event to the
 * service. The service is the only shared state, so the methods can be called in any order.
 */
package com.vallelia.ajio.analytics.events

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.criteo.events.BasketViewEvent
import com.criteo.events.DeeplinkEvent
import com.criteo.events.EventService
import com.criteo.events.HomeViewEvent
import com.criteo.events.ProductListViewEvent
import com.criteo.events.ProductViewEvent
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import com.criteo.events.product.Product
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.StringUtil
import com.vallelia.ajio.utility.Utility

@StabilityInferred(parameters = 0)
class CriteoEvents {


    /**
     * Built when this object is constructed, so the application context must already be available
     * at that point.
     */
    private val eventService: EventService = EventService(AJIOApplication.getContext())

    fun deeplikEvent(uri: Uri) {
        eventService.send(DeeplinkEvent(uri.toString()))
    }

    fun productListViewEvent(productsList: ProductsList) {
        if (productsList.products != null) {
            val productList: MutableList<Product> = ArrayList()
            // Each product is reported by its colour group, with the price rounded through
            // Utility; a missing price falls back to "0.0" before rounding.
            productsList.products!!.forEach { product ->
                val productPrice = Utility.roundNumber(product.price?.formattedValue ?: "0.0")

                val productFnlColorVariantData = product.fnlColorVariantData
                // A product is skipped if its rounded price is not numeric or it has no
                // colour-variant data, so the event may carry fewer products than the list, or
                // none.
                if (StringUtil.isNumber(productPrice) && productFnlColorVariantData != null)
                    productList.add(
                        Product(
                            productFnlColorVariantData.colorGroup,
                            productPrice.toDouble()
                        )
                    )

            }
            // This is still sent when every product was skipped; nothing is sent only when
            // products is null.
            eventService.send(ProductListViewEvent(productList))
        }
    }

    fun productViewEvent(productId: String?, price: String) {
        val event = ProductViewEvent(productId, price.toDouble())
        eventService.send(event)
    }

    fun sendBasketViewEvent(cart: Cart?) {
        if (cart != null && cart.entries != null) {
            val products: MutableList<BasketProduct> = ArrayList()
            cart.entries.forEach { entry ->

                val product = entry.product
                val basePrice = entry.basePrice

                // An entry is kept only if it has a product, a base product and a base price; kept
                // entries must also have a non-null quantity because of the !! below.
                if (product != null && product.baseProduct != null && basePrice != null) {
                    val basketedProduct = BasketProduct(
                        product.baseProduct, Utility.parseFloatValue(basePrice.value),
                        entry.quantity!!
                    )
                    products.add(basketedProduct)
                }

            }
            // Nothing is sent when the cart or its entries are null; an empty product list is
            // still sent.
            eventService.send(BasketViewEvent(products))
        }
    }

    fun transactionConfirmEvent(cartOrder: CartOrder) {
        val products: MutableList<BasketProduct> = ArrayList()
        val skuList: MutableList<String> = ArrayList()

        (cartOrder.entries as List<*>).forEach { entry ->
            if (entry is CartEntry) {
                val product = entry.product
                if (product != null) {
                    skuList.add(entry.product?.code ?: "")

                    products.add(
                        BasketProduct(
                            product.baseProduct, Utility.parseFloatValue(
                                entry.basePrice?.value
                            ), entry.quantity!!
                        )
                    )
                }
            }
        }

        // The order code is sent even if no entry produced a product.
        val event = TransactionConfirmationEvent(cartOrder.code, products)
        eventService.send(event)
    }

    fun sendHomeViewEvent() {
        // The event carries no data; it only records that the home view was shown.
        eventService.send(HomeViewEvent())
    }


}
