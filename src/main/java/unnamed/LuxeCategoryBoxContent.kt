package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * One Luxe category card: the category's image across the full width, at the category's
 * "width:height" aspect ratio (2:1 when it has none); a tap hands the category to [onItemClick].
 */
@Composable
fun LuxeCategoryBoxContent(item: CMSNavigation, viewModel: LuxeCategoryViewModel, onItemClick: (CMSNavigation) -> Unit) {
    val painter = rememberAsyncImagePainter(item.activeImageUrl)
    val ratios = item.aspectRatio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() }
    val ratio = if (ratios != null && ratios.size == 2 && ratios[0] > 0f && ratios[1] > 0f) ratios[0] / ratios[1] else 2f
    Image(
        painter = painter,
        contentDescription = item.activeAltText ?: item.name,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = ratio)
            .clickable(onClick = { onItemClick(item) }),
        contentScale = ContentScale.FillBounds
    )
}
