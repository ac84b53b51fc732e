/*
 * Wraps the brand auto-play video page in a composable lambda, so callers can store or pass the
 * page content without composing it immediately.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoBrandsPage

/**
 * Every argument reaches AutoPlayVideoBrandsPage unchanged and in the same order. The page is
 * composed only when the returned lambda runs inside a composition.
 */
fun autoPlayVideoBrandsPageContent(
    images: SnapshotStateList<String>,
    listState: LazyListState,
    styleDbCategory: String,
    secondListState: LazyListState,
    modifier: Modifier,
    slideUrlString: Int,
    brandLogoImageUrl: Int,
    brandName: String,
    brandNameColor: String,
    bgColor: Pair<String, String>
): @Composable () -> Unit = {
                        AutoPlayVideoBrandsPage(
                            images, listState, styleDbCategory, secondListState,
                            modifier, slideUrlString, brandLogoImageUrl, brandName, brandNameColor, bgColor
                        )
                    }
