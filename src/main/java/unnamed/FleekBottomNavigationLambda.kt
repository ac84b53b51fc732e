/*
 * Calls getFleekBottomNavigation on the view model when invoked from a coroutine.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class FleekBottomNavigationLambda(private val viewModel: FleekViewModel) {

  suspend operator fun invoke() {
    viewModel.getFleekBottomNavigation()
  }
}
