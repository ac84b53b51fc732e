/*
 * Builds a white TopAppBar with 12 dp elevation whose title and navigation icon come from helper
 * composables, both given the same stateKey. The bar itself is made focusable and gets its
 * semantics from the view model.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

class OrderDetailsToolbarLambda(
    private val focusRequester: FocusRequester,
    private val viewModel: NewOrderDetailsViewModel,
    private val title: String,
    private val onBackClick: () -> Unit,
    private val onActionClick: () -> Unit,
    private val stateKey: Int,
    private val onNavigationClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // focusRequester comes before focusable so focus requests through it land on this bar.
        // mergeDescendants = false keeps the title and icon as separate accessibility nodes.
        val resolvedModifier = Modifier
            .focusRequester(focusRequester)
            .focusable()
            .semantics(mergeDescendants = false){
                // The helper is built with the view model and applied to this semantics receiver
                // to set the bar's properties.
                OrderDetailsContentDescription(viewModel)(this)
            }
        TopAppBar(
            title = {
                OrderToolbarTitleComposable(
                    viewModel,
                    title,
                    onBackClick,
                    onActionClick,
                    stateKey
                )()
            },
            modifier = resolvedModifier,
            navigationIcon = {
                ComposeContentLambda3(onNavigationClick, stateKey, 15)()
            },
            backgroundColor = Color.White,
            elevation = 12.dp
        )


    }
}
