/*
 * Draws the card shown when the coupon bonanza has ended: a centered gift image above a centered
 * line of text, in a full-width white column. The image and text come from fixed drawable and
 * string resources. Because the card takes no parameters, it also works as its own preview.
 * Neither part reads any state, so the card looks the same wherever it is placed.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import unnamed.GiftIconSemantics

@Composable
@Preview(showBackground = true)
fun CouponBonanzaEndedCard(){
    // Background is applied before padding, so the 50dp bottom gap is also filled white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CouponImageBox()  
        CouponText()
    }
}

@Composable
fun CouponImageBox(){
    // The image has a null content description, so accessibility services get their information
    // from GiftIconSemantics on this box instead. Because mergeDescendants is false, child nodes
    // are not folded into it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(properties = GiftIconSemantics, mergeDescendants = false)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(id = R.drawable.ic_coupon_bonanza_ended),
            contentDescription = null
        )
    }
}

@Composable
fun CouponText(){
    // The annotated string holds a single span, so the 14sp size and 0.5sp letter spacing apply to
    // the whole resource text, which is centered across the full width.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = 14.sp,
                    letterSpacing = 0.5.sp
                )
            ) {
                append(stringResource(id = R.string.coupon_bonanza_ended_text_2))
            }
        },
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 12.dp
            )
            .fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
