/*
 * Gives the screens' text one styled entry point over material Text, with grey, bold, 10sp and
 * muliFonts as defaults. A second overload maps other parameter names onto the first.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun TextView(
    modifier: Modifier = Modifier,
    value: String,
    color: Color = color_grey,
    weight: FontWeight? = FontWeight.Bold,
    size: TextUnit = 10.sp,
    family: FontFamily? = muliFonts,
    letterSpacing: TextUnit = 0.sp
) {
    // A null weight or family leaves Text to take that attribute from its current text style.
    Text(
        text = value,
        modifier = modifier,
        color = color,
        fontSize = size,
        fontWeight = weight,
        fontFamily = family,
        letterSpacing = letterSpacing
    )
}

/**
 * The same wrapper for the callers that name the text `text` and its style textColor/color,
 * textStyle/fontWeight and textSize/fontSize (the first of each pair wins when both are given).
 */
@Composable
fun TextView(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = color_grey,
    textColor: Color = color,
    fontWeight: FontWeight? = FontWeight.Bold,
    textStyle: FontWeight? = fontWeight,
    textSize: TextUnit = 10.sp,
    fontSize: TextUnit = textSize
) {
    // Naming value here selects the first overload, so this call does not recurse. Family and
    // letterSpacing are not passed, so this overload always uses muliFonts and 0sp.
    TextView(modifier = modifier, value = text, color = textColor, weight = textStyle, size = fontSize)
}
