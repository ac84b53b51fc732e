/*
 * Forwards its arguments straight to a Material Text, so the caller must supply every style value.
 */
package com.vallelia.ajio.bonanza.composable.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextView(
  value: String,
  color: Color,
  modifier: Modifier,
  fontWeight: FontWeight,
  fontSize: TextUnit,
  letterSpacing: TextUnit,
) {
  // Any styling not passed here falls back to the ambient text style.
  Text(
    text = value,
   modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing
  )
}
