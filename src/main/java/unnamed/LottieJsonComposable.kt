/*
 * Forwards its resource, flag, modifier, view model and content scale unchanged to LoadLottieJson,
 * and adds no state or logic of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.vallelia.ajio.fleek.ui.common.LoadLottieJson
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

@Composable
fun LottieJsonComposable(lottieRes: Int, lottieFlag: Int, modifier: Modifier, fleekViewModel: FleekViewModel, scale: ContentScale) {
    LoadLottieJson(lottieRes, lottieFlag, modifier, fleekViewModel, scale)
}
