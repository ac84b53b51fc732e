/*
 * Renders one recommended-brand tile for a lazy list, given its index into the shared brand list.
 * A clickable rounded box stacks a cropped brand image and a gradient strip. A ConstraintLayout
 * overlay then places a translucent title chip. Heights and offsets arrive as plain floats and are
 * read as dp. A null list or item degrades to empty image and title strings. Clicks report the
 * item, which may be null, together with its index.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.BackgroundImage
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.constraintSet
import com.vallelia.ajio.fleek.ui.theme.fleekLightColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class RecommendedBrandItemContent(
    private val brands: SnapshotStateList<Subcomponent>?,
    private val itemHeight: Float,
    private val onBrandClick: (Subcomponent?, Int) -> Unit,
    private val gradientOffsetY: Float,
    private val gradientHeight: Float
) {

    @Composable
    operator fun invoke(index: Int) {
        // A null list yields a null item. An index past the end of a non-null list throws.
        val item = brands?.get(index)

        // The outer box is the click target, and it clips to the same dp8 corners as its children.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight.dp)
                .clip(RoundedCornerShape(dp8))
                .noRippleClickable { onBrandClick(item, index) },
            contentAlignment = Alignment.Center
        ) {
            // Repeating the height and clip here keeps the image and the gradient inside the same
            // rounded rectangle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight.dp)
                    .clip(RoundedCornerShape(dp8)),
                contentAlignment = Alignment.Center
            ) {
                // The image source falls back to an empty string when the item or its
                // resourceOwner is missing.
                BackgroundImage(
                    Modifier,
                    item?.resourceOwner?.brandImage.orEmpty(),
                    ContentScale.Crop,
                    true,
                    RoundedCornerShape(dp8)
                )
                // The strip is pushed down by gradientOffsetY and shades from fleekLightColor at
                // its top to fleekThemeBaseColor at its bottom.
                Box(
                    modifier = Modifier
                        .offset(y = gradientOffsetY.dp)
                        .fillMaxWidth()
                        .height(gradientHeight.dp)
                        .clip(RoundedCornerShape(dp8))
                        .background(Brush.verticalGradient(listOf(fleekLightColor, fleekThemeBaseColor)))
                )
            }

            // The overlay fills the outer box. The position of the TITLE_TAG child comes from
            // constraintSet(item).
            ConstraintLayout(
                constraintSet = constraintSet(item),
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier.layoutId(TITLE_TAG),
                    contentAlignment = Alignment.Center
                ) {
                    // The chip is fleekLightColor at 20% alpha, padded dp4 left and right and dp2
                    // top and bottom.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dp8))
                            .background(fleekLightColor.copy(alpha = 0.2f))
                            .padding(
                                horizontal = dp4,
                                vertical = dp2
                            )
                    ) {
                        AppTextView(
                            modifier = Modifier
                                .semantics {
                                    // With an empty title, no content description is set here.
                                    if (item?.title.orEmpty().isNotEmpty()) {
                                        // For index 2 in a list of 5 with title "Shoes", this
                                        // reads "3 of 5. Shoes". A null list leaves item null and
                                        // the title empty, so the 0 fallback is never read.
                                        contentDescription = "${index + 1} of ${brands?.size ?: 0}. ${item?.title.orEmpty()}"
                                    }
                                },
                            text = item?.title.orEmpty(),
                            textStyle = divider1TextStyle,
                        )
                    }
                }
            }
        }
    }
}
