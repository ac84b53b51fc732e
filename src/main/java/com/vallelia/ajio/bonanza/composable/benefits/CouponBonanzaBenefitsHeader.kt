/*
 * Draws the 200dp header of the coupon bonanza benefits screen: a box filled with an angled
 * gradient, holding a back button, a vertically centred title and a sale label pinned bottom-left.
 * The header composable places these inside one Box, so they overlap rather than stack. The
 * gradient modifier works out its line from the box size each time it draws. The back button
 * requests focus when it first enters composition.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.composable.common.TextView

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * When ended is true the title shows the ended text, otherwise the benefits title; onBackPressed
 * runs only when the back icon is clicked.
 */
@Composable
fun CouponBonanzaBenefitsHeader(
    saleText: String,
    saleBackground: Color,
    colors: List<Color>,
    angle: Float,
    ended: Boolean = false,
    onBackPressed: () -> Unit
) {
    // mergeDescendants makes accessibility services treat the header's children as one node.
    Box(
        Modifier
            .gradientBackground(colors, angle)
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .height(200.dp)
    ) {
        BenefitsBackButton(onBackPressed)
        val title = if (ended) stringResource(R.string.coupon_bonanza_ended_text_1)
        else stringResource(R.string.coupon_bonanza_benefits_title)
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            BenefitsTitleText(title)
        }
        Spacer(Modifier.padding(top = 10.dp))
        Box(Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp), contentAlignment = Alignment.BottomStart) {
            BenefitsSaleText(saleText, saleBackground)
        }
    }
}

@Composable
fun BenefitsTitleText(value: String) {
    TextView(value,
        Color.White,
        Modifier.padding(start = 20.dp, end = 20.dp),
        fontWeight = FontWeight.Medium,
        fontSize = 26.sp, letterSpacing = 1.sp)
}

@Composable
fun BenefitsSaleText(value: String, saleBackground: Color) {
    // Modifier order matters: the first padding offsets the label outside the pill, then the
    // rounded background is drawn, then the inner padding insets the text 8dp sideways and 4dp
    // vertically within it.
    TextView(value,
        Color.White,
        Modifier
            .padding(start = 20.dp, top = 10.dp)
            .background(saleBackground, RoundedCornerShape(10.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp, letterSpacing = 0.5.sp)
}

@Composable
fun BenefitsBackButton(onBackPressed: () -> Unit) {
    // remember keeps one FocusRequester across recompositions, so the effect below targets the
    // same attached node.
    val focusRequester = remember { FocusRequester() }
    // Because clickable comes after padding, only the icon area inside the padding responds to
    // clicks, not the 12dp/16dp margin.
    Image(painterResource(R.drawable.ic_back),
        contentDescription = "${stringResource(R.string.acc_page_header_coupon_bonanza)}, " +
            stringResource(R.string.back_button_text),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusable()
            .padding(start = 12.dp, top = 16.dp)
            .clickable { onBackPressed() })

    // Move focus to the back button once it is shown
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once on entering composition, not on each
        // recomposition.
        focusRequester.requestFocus()
    }
}

fun Modifier.gradientBackground(colors: List<Color>, angle: Float): Modifier = this.then(
    Modifier.drawBehind {
        // Linear gradient through the centre, running in the direction of the given angle
        val radians = Math.toRadians(angle.toDouble())
        // Half the diagonal is the reach from the centre to a corner, e.g. a 300x400 box gives
        // 250.
        val halfDiagonal = sqrt(size.width * size.width + size.height * size.height) / 2f
        // Angle 0 gives (250, 0), so the gradient runs left to right; angle 90 gives (0, 250),
        // running top to bottom because y grows downward.
        val direction = Offset(cos(radians).toFloat() * halfDiagonal, sin(radians).toFloat() * halfDiagonal)
        val gradient = Brush.linearGradient(
            colors = colors,
            start = center - direction,
            end = center + direction
        )
        // Without a size, drawRect fills the whole area, and drawBehind paints it beneath the
        // content.
        drawRect(brush = gradient)
    }
)
