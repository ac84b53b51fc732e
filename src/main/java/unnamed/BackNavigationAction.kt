package unnamed

import androidx.navigation.NavController

/** A back icon's tap (kind 2): the category screen pops back to the one it was opened from. */
class BackNavigationAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
