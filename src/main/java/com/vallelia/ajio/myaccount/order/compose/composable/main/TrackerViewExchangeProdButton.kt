/*
 * Renders a full-width outlined button whose tap runs an OrderDetailsActionLambda built from the
 * view model, the given order item and the start-exchange-return action type.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import unnamed.OrderDetailsActionLambda

/**
 * Both parameters are only forwarded to the click handler; a null item is passed through
 * unchanged.
 */
@Composable
fun trackViewExchangeButton(viewModel: NewOrderDetailsViewModel, item: SelectedOrderItem?) {
    // Padding comes before fillMaxWidth, so the 48 dp button spans the width minus 16 dp per side.
    // A thin border uses the accent colour.
    OutlinedButton(
        onClick = OrderDetailsActionLambda(
            viewModel = viewModel,
            selectedOrderItem = item,
            type = OrderSummaryAction.ACTION_START_EXCHANGE_RETURN
        ),
        modifier =
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(0.5.dp, colorResource(id = R.color.accent_color_17)),
    ) {
    }
}
