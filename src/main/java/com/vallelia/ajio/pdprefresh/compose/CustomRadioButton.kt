/*
 * Draws a circular, clickable radio-style toggle with a fixed size of 24dp. Its outline is black
 * and 1dp wide when unselected, and dark gray and 2dp wide when selected. A filled 15dp dot is
 * centred inside only while selected.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val borderColor = when {
        selected -> Color.DarkGray
        else -> Color.Black
    }
    val borderWidth = when {
        selected -> 2.dp
        else -> 1.dp
    }

    val dotSize = 24.dp
    val innerDotSize = 15.dp

    // The caller's modifier is applied first and these settings follow it. Because size comes
    // before clickable, the touch area is the 24dp circle.
    Box(
        modifier = modifier
            .size(dotSize)
            .clickable(onClick = onClick)
            .border(borderWidth, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // The dot takes borderColor, and it is drawn only when selected, so it is always dark
            // gray.
            Box(
                modifier = Modifier
                    .size(innerDotSize)
                    .background(borderColor, CircleShape)
            )
        }
    }
}
