/*
 * Receives shared-with-me counts from a flow, logs each one, and asks the view model to load
 * entries only when the count is positive.
 */
package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SharedWithMeCountCollector(private val viewModel: SharedWithMeViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a Number and is converted to Long, so both 3 and 3.7 become 3.
        val count = (value as Number).toLong()
        Timber.d("SharedWithMeViewModel addSharedWithMe count: %s", count)
        if (count > 0) {
            viewModel.getSharedWithMeFor(count)
        }
    }
}
