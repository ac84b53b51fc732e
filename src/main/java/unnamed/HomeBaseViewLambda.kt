/*
 * Holds the arguments for a composable slot that receives the caller's inner padding. On invoke it
 * lays out FleekBaseContent inside a BoxWithConstraints padded by that value. Every stored field
 * is passed through unchanged, in constructor order.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

public final class HomeBaseViewLambda(private val viewModel: FleekViewModel , private val sharedViewModel: SharedFleekViewModel , private val fragmentManager: FragmentManager , private val navController: NavHostController , private val secondaryNavController: NavHostController , private val content: Function2<*, *, *>, private val variant: Int) {

  @Composable
  public fun invoke(innerPadding: PaddingValues) {
    // Padding goes on the box, so FleekBaseContent is measured within the space left after
    // innerPadding.
    BoxWithConstraints(modifier = Modifier.padding(innerPadding)) {
      // The constraints scope is not read here. content, an unchecked Function2, and variant are
      // forwarded as they are.
      FleekBaseContent(viewModel ,
          sharedViewModel ,
          fragmentManager ,
          navController ,
          secondaryNavController ,
          content ,
          variant)
    }
  }
}
