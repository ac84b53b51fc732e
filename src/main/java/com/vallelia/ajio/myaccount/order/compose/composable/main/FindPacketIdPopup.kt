package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.runtime.Composable

import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomBottomSheetView

@Composable
fun FindPacketIdPopup(
    orderCommunicationPacketConfig: OrderCommunicationPacketConfig,
    onCloseButtonClicked: () -> Unit,
    onCtaButtonClicked: () -> Unit,
    onOutsideClicked: () -> Unit
) {
    // The callbacks are passed by position in the order close, CTA, outside click. The button
    // (black, the default style) fires the CTA; a null popupCtaText becomes an empty label.
    CustomBottomSheetView(
        { onCloseButtonClicked() },
        { onCtaButtonClicked() },
        { onOutsideClicked() },
        content = { FindPacketIdPopupContent(config = orderCommunicationPacketConfig) },
        showButton = true,
        buttonText = orderCommunicationPacketConfig.popupCtaText ?: ""
    )
}
