package unnamed

import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.fragment.ACTransferableFragment

class PagingDataSubmitter(
    private val fragment: ACTransferableFragment,
) {
    suspend fun submit(pagingData: PagingData<Any?>) {
        // submitData suspends until newer PagingData replaces this one or the caller is cancelled.
        fragment.acTransferableAdapter.submitData(pagingData)
    }
}
