/*
 * Composes an image inside a BoxWithConstraints scope: it starts a load effect tied to the load
 * key and the image options, then renders the caller's content with the current load state.
 * Because the content reads imageState, it recomposes whenever that state changes.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.constraints.Constrainable

@Suppress("ComposableParamOrder")
class ImageLoadLambda(
  private val loadKey: Any?,
  private val imageOptions: ImageOptions,
  private val constrainable: Constrainable,
  private val content: @Composable BoxWithConstraintsScope.(ImageLoadState) -> Unit,
  private val imageState: MutableState<ImageLoadState>
) {
  @Composable operator fun invoke(boxScope: BoxWithConstraintsScope) {
    // The effect block is remembered per options, box scope and constrainable, so a new block is
    // built only when one of them changes.
    val constraintsBlock = remember(imageOptions, boxScope, constrainable) {
      ImageConstraintsLambda(imageOptions, boxScope, constrainable)
    }
    // The effect restarts, cancelling the previous run, only when loadKey or imageOptions changes;
    // a new block alone does not restart it.
    LaunchedEffect(
      loadKey,
      imageOptions,
      block = constraintsBlock
    )
    content(boxScope, imageState.value)
  }
}
