/*
 * Lays out a full-width column with 8 dp padding. It shows a bold message line when freebiesMsg
 * has text, then one line for each product. A null product list shows only the message.
 */
package com.vallelia.ajio.myaccount.order.giftWIthPurchase.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.Product.Product

/**
 * The gifts that come with an order's products: the freebies message, then each gift's name and
 * quantity.
 */
@Composable
fun GiftWIthProductsData(products: List<Product>?, freebiesMsg: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // isNullOrEmpty skips both null and "", so no empty bold line is drawn.
        if (!freebiesMsg.isNullOrEmpty()) {
            Text(text = freebiesMsg, fontWeight = FontWeight.Bold, fontFamily = muliFonts)
        }
        products?.forEach { product ->
            val quantity = product.gwpQuantity ?: 0
            // Example: name "Mug" with gwpQuantity 3 gives "Mug x 3"; a quantity of 1 or null
            // gives "Mug"; a null name with quantity 3 gives " x 3".
            Text(
                text = if (quantity > 1) "${product.name ?: ""} x $quantity" else product.name ?: "",
                fontFamily = muliFonts
            )
        }
    }
}
