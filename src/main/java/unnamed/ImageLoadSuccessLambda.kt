package unnamed

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/** Coil success listener that clears the loading flag. */
class ImageLoadSuccessLambda(val loadingState: MutableState<Boolean>) :
    Function1<AsyncImagePainter.State.Success, Unit> {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        // Set to false on success; this listener sees no other state.
        loadingState.value = false
    }
}
