/*
 * Composable wrapper that draws the order toolbar title view with the given title, callbacks and
 * view model, but only while the view model's return ID state is empty.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.ToolbarTitleView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

internal class OrderToolbarTitleComposable(
    val title: String,
    val onBackClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val viewModel: NewOrderDetailsViewModel
) {
    @Composable
    operator fun invoke() {
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one lets the
        // toolbar render.
        if (!TextUtils.isEmpty(viewModel.returnIdState.value)) {
            return
        }
        ToolbarTitleView(title, onBackClick, onFilterClick, viewModel)
    }
}
