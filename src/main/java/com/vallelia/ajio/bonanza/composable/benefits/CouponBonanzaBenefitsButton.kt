/*
 * Full-width action button for the benefits screen, delegating to the shared ButtonView.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.composable.common.ButtonView

@Composable
fun CouponBonanzaButton(
    enabled: Boolean = true,
    buttonText: String,
    onButtonClicked: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the button fills the width left after 12dp on each
    // side.
    ButtonView(
        enabled = enabled,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        buttonText = buttonText,
        onButtonClicked = onButtonClicked
    )
}
