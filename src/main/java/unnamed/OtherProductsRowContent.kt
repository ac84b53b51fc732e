/*
 * Renders the section listing the order's other products: a bold title above a horizontally
 * scrolling row. The class holds the state and collaborators the row needs and passes every one
 * except rowState to OtherProductsRowItems, which builds the row's content. rowState drives the
 * LazyRow's scroll position. Calls to invoke run inside a BoxWithConstraints, whose scope is
 * passed in as boxScope.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder

import kotlinx.coroutines.CoroutineScope

class OtherProductsRowContent(
    private val rowState: LazyListState,
    private val items: SnapshotStateList<Any>,
    private val scope: CoroutineScope,
    private val viewModel: NewOrderDetailsViewModel,
    private val order: CartOrder,
    private val productsState: LazyListState
) {
    // Content of the BoxWithConstraints that shows the other products of the order
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Stacks the title above the padded row, both aligned to the top of the column.
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
        Text(
            text = stringResource(R.string.other_product_in_order),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .semantics {
                    // Marks the title as a heading, so accessibility services can announce it and
                    // let users jump between section headings.
                    heading()
                },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // The Box adds 16dp horizontal and 8dp vertical padding around the row, matching the
        // title's padding so their edges line up.
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // Items come from OtherProductsRowItems, built from the same item list, coroutine
            // scope, view model, order and productsState held here. productsState is a list state
            // separate from rowState; this class passes it on and does not use it itself.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                state = rowState,
                content = OtherProductsRowItems(items, scope, viewModel, order, productsState)
            )
        }
    }
}
}
