/*
 * A composable that passes its controller, graph and modifier by position to NavHost, which shows
 * the graph's current destination.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
internal fun NavHostContent(
    navController: NavHostController,
    graph: NavGraph,
    modifier: Modifier,
) {
    NavHost(
        navController,
        graph,
        modifier,
    )
}
