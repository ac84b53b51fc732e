/*
 * Draws a card header as a vertical stack: an icon-and-title row, a grey description paragraph,
 * and a bottom row of clickable text links. CouponBonanzaMainHeader holds no state and only passes
 * its arguments down to the three child composables, so callers supply all text and click
 * handlers. The link row builds every link with MainHeaderViewLink, so all links share one colour,
 * font size and tap-area layout.
 */
package com.vallelia.ajio.bonanza.composable.main

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous

@Composable
fun CouponBonanzaMainHeader(title : String, iconRes : Int, desc : String, subtitle: String? = null, howDoesItWorkText:String, tAndCText:String,  info : (() -> Unit)? = null, howDoesItWorkClick: () -> Unit, tAndCClick:()->Unit) {
    Card() {
        Column() {
            MainHeadTitleView(title, iconRes)
            // The description is always drawn, even when MainHeadTitleView draws nothing because
            // the title is empty.
            MainHeadDescView(desc)
            MainHeadBottomLinkView(subtitle, info, howDoesItWorkText, howDoesItWorkClick, tAndCText, tAndCClick)
        }
    }
}
@Composable
fun MainHeadBottomLinkView(
    linkTitle : String?,
    info : (() -> Unit)?,
    howDoesItWorkText: String,
    howDoesItWorkClick: () -> Unit,
    tAndCText: String,
    tAndCClick:()->Unit
) {
    Row(modifier = Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.Start) {
        // The optional leading link appears only when both the handler and its label are non-null;
        // if either is null, the row holds only the right-aligned box.
        if (info != null && linkTitle != null) {
            Box(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                MainHeaderViewLink(title = linkTitle, onClick = info)
            }
        }
        // fillMaxWidth lets this box take the width left after the optional link, so CenterEnd
        // pushes the two fixed links to the row's right edge.
        Box(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp).fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                MainHeaderViewLink(title = howDoesItWorkText, onClick = howDoesItWorkClick)
                MainHeaderViewLink(title = tAndCText, onClick = tAndCClick)
            }
        }
    }
}

@Composable
fun MainHeadDescView(desc: String) {
    Text(
        text = desc,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp ),
        color = color_dark_grey,
        fontSize = 12.sp,
    )
}

@Composable
fun MainHeadTitleView(title: String, iconRes: Int) {
    // An empty title skips the whole row, icon included, so iconRes is never resolved in that
    // case; a non-empty title needs iconRes to name a valid drawable.
    if (TextUtils.isEmpty(title)) return
    Row(
        modifier = Modifier.padding(8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val painter: Painter = painterResource(iconRes)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp, end = 4.dp).size(24.dp, 24.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            color = color_nero,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun MainHeaderViewLink(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.clickable { onClick() }.padding(8.dp),
        color = color_perilous,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
