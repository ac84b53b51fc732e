@file:JvmName("ThemeColorsKt")

package com.vallelia.ajio.bonanza.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours under the names the order screens' composables use: the same values as
 * color_nero and color_perilous of ColorKt, and the order-status violet.
 */
val Color_nero = color_nero
val Color_perilous = color_perilous
val Color_494991 = Color(0xFF494991)
