/*
 * Packs three untyped values and a kind code into one composable callable, and on invoke casts
 * them back to the types that the chosen view needs. The secondary constructor fixes kind to 2, so
 * it always takes the image branch.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import com.vallelia.ajio.fleek.ui.composable.splash.SplashScreenView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsBaseAddressView
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.StableHolder
import com.skydoves.landscapist.coil.f_2

class FleekComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) {
    constructor(
        imageModel: () -> Any?,
        component: @Composable () -> Any?,
        imageOptions: ImageOptions,
    ) : this(imageModel, component, imageOptions, 2)

    // kind selects the content: 0 splash screen, 1 delivery address, otherwise the Coil image body
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (kind) {
            // The casts throw ClassCastException unless the values were passed in the order
            // navigation controller, painter and view model.
            0 -> SplashScreenView(
                first as NavHostController,
                second as AsyncImagePainter,
                third as FleekViewModel
            )
            1 -> DeliveryDetailsBaseAddressView(first as String, second as String, third as String)
            else -> {
                // Only this branch reads argument, which must be an IntSize; kinds 0 and 1 ignore
                // it.
                val requestSize = argument as IntSize
                // The image model lambda is called on every recomposition, and its result is
                // wrapped in a StableHolder.
                val recomposeKey = StableHolder((first as () -> Any?).invoke())
                val component = StableHolder((second as @Composable () -> Any?).invoke())
                f_2.b(requestSize, recomposeKey, third as ImageOptions, component)
            }
        }
    }
}
