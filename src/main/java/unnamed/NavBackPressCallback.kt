/*
 * Pops navigation when invoked. Kind 0 pops back to the "home" destination and keeps it. Any other
 * kind pops one entry.
 */
package unnamed

import androidx.navigation.NavHostController

class NavBackPressCallback(
    val controller: NavHostController,
    val kind: Int,
) : () -> Unit {
    override operator fun invoke() = popBack()

    fun popBack() {
        when (kind) {
            0 -> controller.popBackStack("home", false)
            else -> controller.popBackStack()
        }
    }
}
