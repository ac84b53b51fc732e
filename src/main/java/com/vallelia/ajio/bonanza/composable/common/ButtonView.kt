/*
 * Wraps a Material Button with 8dp rounded corners and a single Text label. By default it uses a
 * color_nero background and white text, and clicks are forwarded to the caller's callback.
 */
package com.vallelia.ajio.bonanza.composable.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.bonanza.ui.theme.color_nero

@Composable
fun ButtonView(
    enabled: Boolean = true,
    buttonText: String,
    modifier: Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = color_nero
    ),
    onButtonClicked: (() -> Unit),
    textColor: Color = Color.White
) {
    Button(
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        onClick = { onButtonClicked() }
    ) {
        // The explicit textColor overrides the content colour from ButtonColors, so the label
        // keeps this colour even when the button is disabled.
        Text(
            text = buttonText,
            color = textColor
        )
    }
}
