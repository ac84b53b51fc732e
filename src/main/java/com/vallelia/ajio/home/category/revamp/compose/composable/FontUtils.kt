/*
 * Holds shared Compose FontFamily values, each wrapping one bundled font resource, so composables
 * reuse the same Muli and Encode Sans families.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.vallelia.ajio.R

object FontUtils {
    val muliNormal = FontFamily(Font(R.font.muli_regular))
    val muliBold = FontFamily(Font(R.font.muli_bold))
    val encodeSansRegular = FontFamily(Font(R.font.encode_sans_regular))
}
