package com.vallelia.ajio.fleek.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Inter, the Fleek text family. Its font files are not among the app's resources, so the
 * platform's sans-serif family stands in; the semi-bold weight goes with the style.
 */
val InterSemiBold: FontFamily = FontFamily.SansSerif

/** The style of a subtitle line of the Fleek screens, in [font]. */
fun getSubtitleTextStyle(font: FontFamily): TextStyle =
    TextStyle(fontFamily = font, fontWeight = FontWeight.SemiBold, fontSize = sp12, lineHeight = sp16)
