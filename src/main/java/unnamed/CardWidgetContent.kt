/*
 * Draws a card inside a BoxWithConstraints scope, with an image on top and a white strip holding
 * the heading below it. The image height is the width available in the scope divided by an aspect
 * ratio taken from Utils.getViewDimensions, so the picture keeps its proportions at any card
 * width. The column clips both parts to rounded corners, and the text strip rounds only its bottom
 * corners to match.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.fleek.extension.dpToPx
import com.vallelia.ajio.fleek.ui.common.FleekImage
import com.vallelia.ajio.fleek.ui.common.FleekTextWidget
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.utility.UiUtils

class CardWidgetContent(private val subcomponent: Subcomponent,private val baseValue: BaseValue) {
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dp4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // maxWidth is in dp and is turned into pixels for ScreenInfo, while the screen height
            // comes from UiUtils.
            val maxWidth = scope.maxWidth
            val screenInfo = ScreenInfo(
                maxWidth.dpToPx().toInt(),
                UiUtils.getScreenHeight()
            )
            // Width and height are null when the media or its metadata is absent, and they are
            // passed on as null with the "PIXEL" unit.
            val imgWidth = subcomponent.media?.metadata?.width
            val imgHeight = subcomponent.media?.metadata?.height
            val media = Utils.getViewDimensions(
                "PIXEL",
                imgWidth,
                imgHeight,
                baseValue,
                screenInfo
            )

            // Calculate the aspect ratio
            val aspectRatio = if (media.height > 0) {
                // Width over height, so a 600 by 750 result gives a ratio of 0.8.
                media.width.toFloat() / media.height.toFloat()
            } else {
                0.8f // Fallback ratio when the height is unknown
            }

            // Calculate the calculatedHeight using the aspect ratio
            val calculatedHeight = maxWidth / aspectRatio
            val cardWidgetImageModifier = Modifier
                .width(maxWidth)
                .height(calculatedHeight)
            // Image Section (Top part of the card)
            val mediaUrl = subcomponent.media?.url.orEmpty()
            // A missing URL becomes an empty string, so the image slot still takes up
            // calculatedHeight and the text strip stays below it.
            FleekImage(
                cardWidgetImageModifier,
                mediaUrl,
                "Card Background"
            )

            // Text Area (Bottom part of the card)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = Color.White,
                        // White background for text area
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = dp4,
                            bottomEnd = dp4
                        ) // Only bottom corners rounded
                    )
            ) {
                // A null heading is shown as empty text, so the strip keeps only its padding
                // height.
                FleekTextWidget(
                    Modifier
                        .padding(horizontal = dp6, vertical = dp6) // Padding for the text inside this Box
                        .align(Alignment.Center),
                    subcomponent.heading.orEmpty(),
                    sp14,
                    fleekThemeBaseColor,
                    FontWeight.W700
                )
            }
        }
    }
}
