/*
 * Holds the arguments for one of two home composables so they can be run again with a given
 * composer. The constructor captures the view models, fragment manager, both navigation
 * controllers, the content lambda and the saved change flags. invoke then forwards all of these to
 * FleekBottomNavigationGraph or HomeBaseView, depending on variant.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekBottomNavigationGraph
import com.vallelia.ajio.fleek.ui.composable.home.base.home.HomeBaseView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

/**
 * The same class serves both composables; only variant decides which one runs.
 */
internal class FleekHomeContent(
    private val viewModel: FleekViewModel,
    private val sharedViewModel: SharedFleekViewModel,
    private val fragmentManager: FragmentManager,
    private val navController: NavHostController,
    private val outerNavController: NavHostController,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {

    // Re-runs the captured composable with the recomposing composer
    override fun invoke(composer: Composer, changed: Int) {
        // variant 0 selects the navigation graph, and any other value, including negatives,
        // selects HomeBaseView.
        when (variant) {
            // Both branches pass identical arguments, with the saved flags ORed with 1 before
            // updateChangedFlags.
            0 -> FleekBottomNavigationGraph(
                viewModel,
                sharedViewModel,
                fragmentManager,
                navController,
                outerNavController,
                content,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> HomeBaseView(
                viewModel,
                sharedViewModel,
                fragmentManager,
                navController,
                outerNavController,
                content,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
