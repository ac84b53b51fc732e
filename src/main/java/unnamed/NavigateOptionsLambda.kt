/*
 * One callable that serves two navigation uses, chosen by caseIndex. Case 0 expects a
 * DisposableEffectScope and turns back-press handling on for the effect's lifetime. Every other
 * index expects a NavOptionsBuilder and configures how a navigate call pops the back stack.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.vallelia.ajio.fleek.ui.composable.home.base.popUpToTop

class NavigateOptionsLambda
    (
    private val 
navController: NavHostController,
    private val
caseIndex: Int,
) : Function1<Any?, Any?> {
    private fun configureNavigateOptions(builder: NavOptionsBuilder) {
        when (caseIndex) {
            // Case 0 and any index other than 1 use popUpToTop from the controller.
            0 -> builder.popUpToTop(navController)
            1 -> {
                val homeID = navController.graph.startDestinationRoute
                // If the graph has no start destination route, no popUpTo is set. Single-top
                // launch and state restore are still turned on below.
                if (homeID != null) {
                    builder.popUpTo(homeID, NavPopUpOptions.popUpSaveState)
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }

            else -> builder.popUpToTop(navController)
        }
    }

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = p1 as DisposableEffectScope
            navController.enableOnBackPressed(true)
            // The returned DisposableEffectResult turns back-press handling off again when the
            // effect leaves composition.
            scope.onDispose {
                navController.enableOnBackPressed(false)
            }
        }

        1 -> {
            val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
            configureNavigateOptions(builder)
        }

        else -> {
            val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
            configureNavigateOptions(builder)
        }
    }


}
