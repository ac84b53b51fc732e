/*
 * Suspends until the given bottom drawer state has finished closing.
 */
package unnamed

import androidx.compose.material.BottomDrawerState

internal class BottomDrawerCloseCoroutine(
    private val drawerState: BottomDrawerState
) {
    suspend fun run() {
        drawerState.close()
    }
}
