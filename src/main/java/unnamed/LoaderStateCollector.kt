/*
 * Forwards each DataCallback from a flow to the view model's loader flow, then turns off the
 * loader flag.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoaderStateCollector(
  private val viewModel: NewOrderDetailsViewModel,
) : FlowCollector<DataCallback<Any?>> {

  override suspend fun emit(value: DataCallback<Any?>) {
    viewModel.loaderFlow.emit(value)
    // Set only after emit resumes, so the flag stays true while the loader flow is suspended on
    // delivery.
    viewModel.shouldShowLoaderState.value = false
  }
}
