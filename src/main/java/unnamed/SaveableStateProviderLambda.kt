/*
 * Composable wrapper that, each time it is invoked in composition, calls SaveableStateProvider
 * from the navigation compose library with the stored holder and content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.compose.SaveableStateProvider

class SaveableStateProviderLambda(
    private val stateHolder: SaveableStateHolder,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        SaveableStateProvider(
            stateHolder,
            content,
        )
    }
}
