/*
 * Builds a brand page header in Compose: a full-size background image holds a media box on top and
 * a name, description and optional tags block below it. The header content and the text block both
 * read the first subcomponent of the component, one for its media and one for its resourceOwner.
 * The media box height comes from the media's aspect ratio applied to the screen width. Scroll
 * state, index and click callbacks are passed straight through to BrandPageHeaderBoxContent.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.ui.common.FleekTextWidget
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.ui.theme.sp20
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils

internal class BrandPageHeaderWidgetContent(
    private val component: Component,
    private val listState: LazyListState,
    private val contentIndex: Int,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onBackClick: () -> Unit,
    private val onActionClick: () -> Unit
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Passed with the media width and height and the screen info to Utils.getViewDimensions,
        // which returns the dimensions used for the aspect ratio below.
        val base = ConfigUtils.fleekBaseValue
        // Null when subcomponents is null or empty, and then the name and description show as
        // empty strings and the tags row is skipped.
        val itemData = component.subcomponents?.firstOrNull()?.resourceOwner
        val screenInfo = ScreenInfo(UiUtils.getScreenWidth(), UiUtils.getScreenHeight())

        val backgroundMedia = component.subcomponents?.firstOrNull()?.media
        val metadata = backgroundMedia?.metadata
        val dimensions = Utils.getViewDimensions("PIXEL", metadata?.width, metadata?.height, base, screenInfo)
        // falls back to 16:9 when the media has no usable height
        val mainAspectRatio = if (dimensions.height > 0f) (dimensions.width.toFloat() / dimensions.height) else 16f / 9f
        // Height is screen width divided by the ratio, truncated to Int; for example, media of
        // 1080x608 gives a ratio of about 1.776, so on a 1080 px wide screen this is 608, and the
        // 16:9 fallback gives 607.
        val mainHeightPx: Int = (UiUtils.getScreenWidth() / mainAspectRatio).toInt()

        // The outer column fills the whole constraint box and paints brand_header_bg behind
        // everything in it.
        val backgroundModifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .paint(painterResource(R.drawable.brand_header_bg))

        Column(
            modifier = backgroundModifier,
            verticalArrangement = Arrangement.Top
        ) {
            val headerContentModifier = Modifier.fillMaxWidth().wrapContentHeight()

            BoxWithConstraints(modifier = headerContentModifier) {
                // Receives the media and the computed pixel height, plus the scroll state, index
                // and callbacks given to this class; the wrapping box lets it lay out against the
                // full width with its own height.
                BrandPageHeaderBoxContent(backgroundMedia, mainHeightPx, listState, contentIndex, itemData, onItemClick, this@BrandPageHeaderWidgetContent.component, onBackClick, onActionClick)
            }

            // The text block paints brand_header_bg_height scaled to fill the width, and the
            // block's height still follows its text.
            val bottomImageModifier = Modifier
                .fillMaxWidth()
                .paint(
                    painterResource(R.drawable.brand_header_bg_height),
                    contentScale = ContentScale.FillWidth
                )
                .wrapContentHeight()

            Column(
                modifier = bottomImageModifier,
                verticalArrangement = Arrangement.Top,
            ) {
                FleekTextWidget(
                    modifier = Modifier.padding(start = dp16, top = dp12),
                    text = itemData?.name?.trim() ?: "",
                    fontSize = sp20,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
                FleekTextWidget(
                    modifier = Modifier.padding(start = dp16, top = dp16, end = dp16, bottom = dp12),
                    text = itemData?.description?.trim() ?: "",
                    fontSize = sp14,
                    color = Color.White,
                    fontWeight = FontWeight.Normal
                )
                // Skips the tags row when getTagsFromList returns null or empty, or when itemData
                // is null; the tags are read again inside for the text.
                if (!itemData?.getTagsFromList().isNullOrEmpty()) {
                    FleekTextWidget(
                        modifier = Modifier.padding(horizontal = dp16),
                        text = itemData?.getTagsFromList() ?: "",
                        fontSize = sp12,
                        color = Color.White.copy(alpha = 0.8f),
                        fontWeight = FontWeight.Light
                    )
                }
            }
        }
    }
}
