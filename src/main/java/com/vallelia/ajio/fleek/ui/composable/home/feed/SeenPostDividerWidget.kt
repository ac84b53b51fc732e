/*
 * Draws a full-width divider in the feed: an icon above a centered message, over a background
 * drawable scaled to the width. It takes no parameters and reads the banner text from the global
 * config each time it composes.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils

@Composable
fun SeenPostDividerWidget() {
    // The outer box adds dp16 of space above the divider and centers the column inside it.
    Box(modifier = Modifier.fillMaxWidth().padding(top = dp16),
        contentAlignment = Alignment.Center) {
        // Padding comes before paint in the chain, so the background is drawn inside the padded
        // area. FillWidth with TopCenter scales the drawable to the column width and pins it to
        // the top.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = dp16, bottom= dp8)
                .paint(painterResource(R.drawable.bg_black_seen), contentScale = ContentScale.FillWidth, alignment = Alignment.TopCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description comes from a string resource for accessibility services.
            Image(
                painter = painterResource(R.drawable.feed_seen_image),
                contentDescription = UiUtils.getString(R.string.acc_seen_icon)
            )
            // Uses an empty string when the config or the message is missing, so the Text keeps
            // its top padding but shows nothing.
            val message = ConfigUtils.fleekConfig?.fleekSeenBannerMsg ?: ""
            Text(
                text = message,
                modifier = Modifier.padding(top = dp12),
                color = fleekLightGreyColor,
                fontSize = sp14,
                fontWeight = FontWeight.W400,
                fontFamily = muliFonts,
                textAlign = TextAlign.Center
            )
        }
    }
}
