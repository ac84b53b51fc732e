/*
 * Captures the arguments of a LottieAnimation call so that Content can replay them later in
 * composition. The composition, the progress provider and the display options are stored as given
 * and handed over in the same order, and composition, dynamic properties and image assets may be
 * null.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

class LottieAnimationContent(
    private val composition: LottieComposition?,
    private val progress: Function0<Float>,
    private val modifier: Modifier,
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val reverseOnRepeat: Boolean,
    private val renderMode: RenderMode,
    private val enableMergePaths: Boolean,
    private val dynamicProperties: LottieDynamicProperties?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val maintainOriginalBounds: Boolean,
    private val imageAssets: Map<String, Typeface>?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val mode: Int
) {

    @Composable
    fun Content() {
        // Progress is passed as a function rather than a Float, so the animation reads the current
        // value whenever it needs it instead of the value from when this object was built.
        LottieAnimation(composition, progress, modifier, isPlaying, restartOnPlay, reverseOnRepeat, renderMode, enableMergePaths, dynamicProperties, alignment, contentScale, maintainOriginalBounds, imageAssets)
    }
}
