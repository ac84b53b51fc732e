/*
 * An image-loading callback that sets a Compose boolean state to true when a Coil painter enters
 * its Loading state, so composables reading that state recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.Lambda

class LoadingFlagSetter(
    @JvmField val loadingState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<AsyncImagePainter.State.Loading, Unit> {

    override fun invoke(it: AsyncImagePainter.State.Loading) {
        loadingState.value = true
    }
}
