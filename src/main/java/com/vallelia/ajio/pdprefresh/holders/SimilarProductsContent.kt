/*
 * Draws the "similar to" row: a horizontal LazyRow of 140dp cards, one for each product in
 * productList, with a null list giving an empty row. Each card stacks the first image (cropped to
 * 180dp tall), the brand, the name and the price. Tapping anywhere on a card calls
 * listener.onItemClicked with the product's url, its position in the list, the product, LIST_NAME
 * and its price parsed to a float.
 */
package com.vallelia.ajio.pdprefresh.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product

/**
 * The "similar to" row of the product page: a card per similar product (its picture, brand, name
 * and price); a tap opens the product.
 */
@Composable
fun SimilarProductsContent(productList: List<Product>?, listener: OnPLPProductClickListener) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        // itemsIndexed supplies each card's position, which the click reports.
        itemsIndexed(productList.orEmpty()) { index, product ->
            val price = product.price?.value?.toFloatOrNull() ?: 0f
            Column(
                modifier = Modifier
                    .width(140.dp)
                    .clickable { listener.onItemClicked(product.url, index, product, LIST_NAME, price, null) }
            ) {
                Image(
                    painter = rememberImagePainter(product.images?.firstOrNull()?.url),
                    contentDescription = product.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                )
                Text(
                    text = product.fnlColorVariantData?.brandName ?: product.brandName.orEmpty(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Text(
                    text = product.name.orEmpty(),
                    color = Color(0xFF666666),
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = product.price?.displayformattedValue ?: product.price?.formattedValue.orEmpty(),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * This list name goes with every click from this row.
 */
private const val LIST_NAME = "similar to"
