/*
 * Compose layout for the find-packet-id popup: a full-width Column stacks four Texts from
 * OrderCommunicationPacketConfig around the packet illustration. Each Text reads one getter and
 * falls back to an empty string when it is null. A missing text therefore keeps its padding but
 * shows nothing.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_light_white
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import unnamed.FindPacketIdPopupImage

/**
 * Body of the find-packet-id popup: the title, its description, the packet illustration on a light
 * band, then the question and its answer. Missing texts show empty. The spacing is 8dp throughout,
 * with 16dp under the last text.
 */
@Composable
fun FindPacketIdPopupContent(config: OrderCommunicationPacketConfig) {
    // The column's 8dp padding plus the title's 8dp start padding puts the text 16dp from the
    // popup edge.
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // The title has no bottom padding; the description's 8dp top padding supplies the gap.
        Text(
            text = config.popupTitle ?: "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            color = color_nero,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )
        Text(
            text = config.popupDescription ?: "",
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muliFonts
        )
        // The band spans the column's width inside its padding, so the light background stops 8dp
        // from the popup edge.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().background(color_light_white)) {
            // Calls invoke() with FindPacketIdPopupImage as receiver, so the image draws inside
            // the constraints box.
            with(FindPacketIdPopupImage) { invoke() }
        }
        // Unlike the other texts, this one sets no color, so it takes the ambient content color.
        Text(
            text = config.popupQuestionTitle ?: "",
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )
        // The 16dp bottom padding plus the column's 8dp leaves 24dp below the answer.
        Text(
            text = config.popupQuestionDescription ?: "",
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
            color = color_nero,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muliFonts
        )
    }
}
