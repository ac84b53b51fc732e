package com.vallelia.ajio.myaccount.order.compose

import androidx.compose.ui.text.font.FontFamily

/**
 * The Muli family of the order screens' Compose text. The app's font files are not among its
 * resources (R has no font type), so the platform's sans-serif family stands in; weights are
 * given per text as before.
 */
val muliFonts: FontFamily = FontFamily.SansSerif
