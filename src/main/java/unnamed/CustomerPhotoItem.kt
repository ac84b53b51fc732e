/*
 * Draws one tile of a lazy list of review photos, showing the thumbnail at the given index. The
 * fifth tile can also show a count of photos beyond the first five. Taps on the photo or its
 * dimmed layer call onImageClick with the index, showOverlay and productReview, while taps on the
 * count text call onMoreClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.pdprefresh.compose.TextView
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

class CustomerPhotoItem(
    private val imageUrls: List<String>?,
    private val thumbnailUrls: List<String>?,
    private val totalCount: Int,
    private val showOverlay: Boolean?,
    private val onMoreClick: () -> Unit,
    // passed in by the caller but not read here
    changedFlags: Int,
    private val onImageClick: (Int, Boolean?, ProductReview?) -> Unit,
    private val productReview: ProductReview?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The tile is drawn only when imageUrls has a non-empty entry at this index; a null list,
        // an index past its end or an empty string draws nothing. The thumbnail is then taken from
        // thumbnailUrls at the same index and may be null.
        val imageUrl = imageUrls?.getOrNull(index)
        if (!imageUrl.isNullOrEmpty()) {
            val shape = RoundedCornerShape(8.dp)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .aspectRatio(1f)
                    .background(
                        color = Color.White,
                        shape = shape
                    )
                    .clip(shape)
            ) {
                val thumbnailUrl = thumbnailUrls?.getOrNull(index)

                Image(
                    painter = rememberAsyncImagePainter(thumbnailUrl),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .aspectRatio(0.8f)
                        .background(
                            color = Color.White,
                            shape = shape
                        )
                        .clickable { onImageClick(index, showOverlay, productReview) }
                        .clip(shape),
                    contentScale = ContentScale.Crop
                )

                // Index 4 is the fifth tile. With totalCount 12 and showOverlay true, it gets a
                // half-transparent black layer and the text "+7", which is 12 minus 5. A null or
                // false showOverlay, or a totalCount of 5 or less, leaves the tile plain.
                if (totalCount > 5 && showOverlay == true && index == 4) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.5f),
                                shape = shape
                            )
                            .clickable { onImageClick(index, showOverlay, productReview) }
                            .clip(shape)
                    )

                    val text = "+" + (totalCount - 5)
                    TextView(
                        Modifier
                            .align(Alignment.Center)
                            .clickable(onClick = remember(onMoreClick) { { onMoreClick() } }),
                        text,
                        Color.White,
                        textSize = 12.sp,
                        letterSpacing = 2.sp
                    )
                }
            }
        }
    }
}
