/*
 * Shows an optional message as a full-width banner. The text is 12sp, normal weight, in muliFonts
 * and color_nero, on the accent_color_23 resource background, padded 16dp on every side.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun displayMsg(message: String?) {
    // Only null is skipped; an empty string still composes the banner as a padded coloured strip
    // with no text.
    message?.apply {
        Text(
            text = message,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(id = R.color.accent_color_23))
                .padding(16.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muliFonts
        )
    }
}
