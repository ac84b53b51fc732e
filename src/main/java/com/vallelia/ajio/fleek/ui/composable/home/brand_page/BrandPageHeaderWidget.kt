/*
 * Renders a brand page header by forwarding a component, list scroll state and follow, back and
 * share callbacks into header content inside a constraint-aware box. A separate helper shows a
 * full-width header image, sized from a pixel height and able to play animated GIFs.
 */
package com.vallelia.ajio.fleek.ui.composable.home.brand_page

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.decode.GifDecoder
import com.vallelia.ajio.fleek.extension.pxToDp
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Media
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun BrandPageHeaderWidget(
    listState: LazyListState,
    component: Component,
    fleekViewModel: FleekViewModel,
    onFollowClick: (Subcomponent, Boolean) -> Unit,
    onBackClicked: () -> Unit,
    onShareClicked: () -> Unit
) {
    BoxWithConstraints {
        // The arguments go in a different order from this function's parameters, with component
        // first and then listState.
        BrandPageHeaderWidgetContent(
            component,
            listState,
            onFollowClick,
            onBackClicked,
            onShareClicked
        )
    }
}

/**
 * Full-width header image whose height is given in pixels.
 */
@Composable
private fun BrandPageHeaderImageGIFView(heightPx: Int, media: Media) {
    // Modifier.height takes Dp, so the pixel height is converted with pxToDp.
    val modifier = Modifier
        .fillMaxWidth()
        .height(heightPx.pxToDp())
    // GifDecoder.Factory lets GIF media animate. The empty loading and failure slots show nothing,
    // leaving the sized area blank while loading or on error.
    CoilImage(
        imageModel = { media.url },
        modifier = modifier,
        imageLoader = {
            ImageLoader.Builder(LocalContext.current)
                .components { add(GifDecoder.Factory()) }
                .build()
        },
        loading = { },
        failure = { }
    )
}
