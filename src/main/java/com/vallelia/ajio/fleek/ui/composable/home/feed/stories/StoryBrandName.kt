/*
 * Shows a story's name as 12sp smoke-white text in a FeedHomeTextView, with 8dp of padding above
 * it.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.stories

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelia.ajio.bonanza.ui.theme.color_smoke_white
import com.vallelia.ajio.fleek.ui.common.FeedHomeTextView
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.sp12

@Composable
fun ItemName(name: String) {
    FeedHomeTextView(
        modifier = Modifier.padding(top = dp8),
        title = name,
        fontSize = sp12,
        color = color_smoke_white
    )
}
