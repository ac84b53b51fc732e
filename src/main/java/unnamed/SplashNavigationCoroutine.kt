package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.delay

/**
 * Waits for the splash time, then opens "home" or "onboarding".
 */
suspend fun splashNavigationCoroutine(
    fleekViewModel: FleekViewModel,
    navController: NavHostController,
) {
    // Seconds become milliseconds, e.g. 3 becomes 3000. popUpTo(0) clears the back stack, so Back
    // never returns here.
    delay((fleekViewModel.splashScreenTimeInSeconds * 1000).toLong())
    navController.navigate(
        if (fleekViewModel.isFleekOnBoardingCompleted) "home" else "onboarding"
    ) { popUpTo(0) }
}
