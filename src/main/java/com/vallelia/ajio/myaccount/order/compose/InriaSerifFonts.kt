package com.vallelia.ajio.myaccount.order.compose

import androidx.compose.ui.text.font.FontFamily

/**
 * The Inria Serif family of the Fleek headings. As for [muliFonts], the font files are not among
 * the app's resources, so the platform's serif family stands in.
 */
val inriaSerifFonts: FontFamily = FontFamily.Serif
