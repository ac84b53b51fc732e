package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.annotation.ExperimentalCoilApi
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.MuliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder

import kotlinx.coroutines.CoroutineScope

@Composable
fun OrderStatusView(
    viewModel: NewOrderDetailsViewModel,
    statusText: String?,
    isOrderFulFilled: Boolean
) {
    // The `!!` throws a NullPointerException if the view model returns null for these inputs. The
    // same string also serves as the content description, so screen readers read out the visible
    // status.
    val textString = viewModel.getOrderStatusViewText(statusText, isOrderFulFilled)!!
    Text(
        text = textString,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = MuliFonts,
        modifier = Modifier
            .semantics { contentDescription = textString }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    )
}

/**
 * Callers must opt in to `ExperimentalCoilApi` to use this.
 */
@ExperimentalCoilApi
@Composable
fun OtherProductsView(
    order: CartOrder?,
    orderEntries: SnapshotStateList<CartEntry>,
    viewModel: NewOrderDetailsViewModel,
    parentLazyListState: LazyListState
) {
    // Both are remembered, so they survive recomposition. The scope is cancelled when this leaves
    // the composition.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    BoxWithConstraints(
        modifier = Modifier
            .padding(vertical = 8.dp),
        content = {
            OtherProductsRowContent(
                listState = listState,
                orderEntries = orderEntries,
                coroutineScope = coroutineScope,
                viewModel = viewModel,
                order = order,
                parentLazyListState = parentLazyListState
            )
        }
    )
}

// Horizontal list of the order's other products
@Composable
fun OtherProductsRowContent(
    listState: LazyListState,
    orderEntries: SnapshotStateList<CartEntry>,
    coroutineScope: CoroutineScope,
    viewModel: NewOrderDetailsViewModel,
    order: CartOrder?,
    parentLazyListState: LazyListState
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        state = listState
    ) {
        // Items are keyed by index alone. The `pos` handed to `onOtherProductClick` is a position
        // in `orderEntries`, so it points at a different entry if the list is reordered or changes
        // while shown.
        items(orderEntries.size) { pos ->
            Column(
                modifier = Modifier
                    .clickable {
                        // `order` may be null here and is passed on unchanged with the position.
                        viewModel.onOtherProductClick(
                            order,
                            pos
                        )
                    }
                    .width(90.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image has a fixed 90×110 dp size and matches the 90 dp column width. A null
                // description marks it as decorative for accessibility.
                Image(
                    modifier = Modifier.size(
                        90.dp,
                        110.dp
                    ),
                    painter = painterResource(id = R.drawable.img_default_lazylist),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun PaymentRows(
    title: String,
    payment: String,
    valueColor: Color = color_nero,
    titleBold: Boolean = false,
    valueBold: Boolean = false,
    titleColor: Color = color_nero,
    iconRes: Int? = null,
    iconDescription: String? = "",
    highlighted: Boolean? = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val titleWeight: FontWeight = if (titleBold) FontWeight.Bold else FontWeight.Normal

        val paymentWeight: FontWeight = if (valueBold) FontWeight.Bold else FontWeight.Normal

        // Icon and title share an inner Row so that `SpaceBetween` treats them as one block and
        // pushes only the value to the far end.
        Row {
            // The icon is drawn only when `iconRes` is non-null. Its description defaults to an
            // empty string.
            iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(
                            width = 16.dp,
                            height = 16.dp
                        )
                )
            }
            Text(
                text = title,
                color = titleColor,
                fontFamily = MuliFonts,
                fontSize = 12.sp,
                fontWeight = titleWeight
            )
        }
        // `highlighted` is nullable, and null counts as not highlighted. Only the highlighted
        // value gets an explicit content description.
        if (highlighted == true) {
            Text(
                text = payment,
                color = valueColor,
                fontFamily = MuliFonts,
                fontSize = 12.sp,
                fontWeight = paymentWeight,
                modifier = Modifier.semantics { contentDescription = payment }
            )
        } else {
            Text(
                text = payment,
                color = valueColor,
                fontSize = 12.sp,
                fontFamily = MuliFonts,
                fontWeight = paymentWeight
            )
        }
    }
}
