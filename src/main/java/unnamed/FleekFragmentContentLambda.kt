/*
 * Composable content for FleekFragment. It creates and remembers two navigation controllers,
 * stores them on the fragment, and draws the fragment's content inside a full-size surface in the
 * theme base color. invoke casts the composable body to a two-argument function so it runs with
 * the composer the caller passes in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor

class FleekFragmentContentLambda(public final val fleekFragment: FleekFragment) :
    Function2<Composer, Int, Unit> {

    /**
     * The controllers are reassigned on each composition, but remember returns the same instances,
     * so the fragment's fields keep pointing at them. The background and the Surface color both
     * use the base color.
     */
    private val content: @Composable () -> Unit = {
        val controller: NavHostController = rememberNavController()
        fleekFragment.navController = controller
        fleekFragment.avatarNavController = rememberNavController()
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(fleekThemeBaseColor),
            color = fleekThemeBaseColor
        ) {
            // FleekFragmentLambda gets the fragment and the value 13 as they stand, after both
            // controllers have been stored on the fragment.
            FleekFragmentLambda(fleekFragment, 13).Content()
        }
    }

    // Runs the composable body with the composer handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }
}
