@file:Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

// Passes the view model's current coach-mark flag back to shouldShowCoachMark
class CoachMarkSuspendLambda(
    private val viewModel: FleekViewModel
) : (suspend CoroutineScope.() -> Unit) {
    override suspend fun invoke(p1: CoroutineScope) {
        // Reads the property first, then hands that value to the function of the same name.
        viewModel.shouldShowCoachMark(viewModel.shouldShowCoachMark)
    }
}
