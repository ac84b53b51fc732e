/*
 * Composable call wrapper that renders BrandPageView with the captured title, both view models and
 * the navigation controller.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

class BrandPageComposableLambda(
    val title: String,
    val viewModel: FleekViewModel,
    val navController: NavHostController,
    val sharedViewModel: SharedFleekViewModel,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Every value of variant, including ones other than 0, leads to the same BrandPageView
        // call with the same arguments.
        when (variant) {
            0 -> {
                BrandPageView(title, viewModel, navController, sharedViewModel)
            }
            else -> {
                BrandPageView(title, viewModel, navController, sharedViewModel)
            }
        }
    }
}
