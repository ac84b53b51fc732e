/*
 * Builds the composable for one onboarding pager page from its page index. Two images are stacked
 * in a full-size box: the shared background stretched to fill its bounds, then the page's own
 * image scaled to fill the height on top of it. Both images hand the same isLoadingBgImage state
 * to their loading and success callbacks. Those callback objects are remembered per state
 * instance, so recomposition reuses them unless the state object changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

// Page content: the shared onboarding background with the page's own image drawn over it.
fun OnboardingPagerContent(
    viewModel: FleekViewModel,
    isLoadingBgImage: MutableState<Boolean>,
): @Composable (Int) -> Unit = { page ->
    Column(verticalArrangement = Arrangement.Center) {
        // Later children of the Box draw over earlier ones, so the order of the two images decides
        // which one is on top.
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = viewModel.onboardingBackgroundImage,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                onLoading = remember(isLoadingBgImage) { LoadingStateSetter(isLoadingBgImage) },
                onSuccess = remember(isLoadingBgImage) { ImageLoadSuccessLambda(isLoadingBgImage) },
                contentScale = ContentScale.FillBounds,
            )
            // The page index selects this page's entry from onBoardingImages each time the page
            // composes.
            AsyncImage(
                model = viewModel.onBoardingImages[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                onLoading = remember(isLoadingBgImage) { PageImageLoadingSetter(isLoadingBgImage) },
                onSuccess = remember(isLoadingBgImage) { PageImageSuccessSetter(isLoadingBgImage) },
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
