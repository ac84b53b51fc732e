/*
 * Draws one customer review photo from a paged list as a cropped thumbnail that fills its slot and
 * opens the customer photos sheet when tapped. The image is loaded asynchronously through Coil.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.paging.compose.LazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

class CustomerPhotoThumbnail(
    private val items: LazyPagingItems<ProductReview>,
    private val index: Int,
    private val sheet: CustomerPhotosBottomSheet
) {

    @Composable
    fun invoke() {
        val item = items.get(index)
        // Falls back to an empty URL when the page item is not loaded yet, has no image map, or
        // its thumbnail list is empty.
        val thumbUrl = item?.imageMap?.thumbnail?.getOrNull(0)?.imageUrl ?: ""
        val painter = rememberAsyncImagePainter(model = thumbUrl)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.fillMaxSize().clickable(
                onClick = CustomerPhotosReviewLambda(items, index, sheet)
            ),
            contentScale = ContentScale.Crop
        )
    }
}
