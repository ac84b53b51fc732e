package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the closet's local store results. Code 2 is the saved-closet read, whose code-to-price
 * map goes to the view model; INSTANCE takes the result of a write, which nothing reads.
 */
class ClosetFlowCollector(
    private val viewModel: NewClosetViewModel?,
    private val code: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (code == 2) {
            viewModel?.savedClosetDataLiveData?.value = value as HashMap<String, String>
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ClosetFlowCollector(null, 0)
    }
}
