/*
 * Lays out the header of the available-coupons list as one full-width row. The bold title sits on
 * the left and the link on the right. The click handler is passed straight to the link, so the
 * caller decides what it opens.
 */
package com.vallelia.ajio.bonanza.composable.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero

/**
 * The header of the available-coupons list: its title and the "Filters" link, which runs
 * onFilterClick (the list opens the filters screen).
 */
@Composable
fun CouponBonanzaAvailableCoupons(onFilterClick: () -> Unit) {
    // SpaceBetween pushes the title to the start and the link to the end of the row, and both are
    // centred vertically.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is a fixed English string, while the link text comes from the string
        // resources.
        Text(
            text = "Available Coupons",
            modifier = Modifier.padding(8.dp),
            color = color_nero,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // The link receives onFilterClick unchanged; this composable holds no state of its own.
        MainHeaderViewLink(title = stringResource(id = R.string.coupon_filters_title), onClick = onFilterClick)
    }
}
