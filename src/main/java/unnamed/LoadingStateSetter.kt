/*
 * When the image painter enters Loading, sets the shared boolean state to true so its readers
 * recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class LoadingStateSetter(
    private val loadingState: MutableState<Boolean>
) : Function1<AsyncImagePainter.State.Loading, Unit> {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        loadingState.value = true
    }
}
