/*
 * Passes a credit activity paging stream to the fragment's adapter. submitData suspends while that
 * stream is in use, so the calling coroutine stays busy until it is replaced.
 */
package unnamed

import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.fragment.ACTransferableFragment
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

class PagingDataSubmitter(
    private val fragment: ACTransferableFragment,
) {
    suspend fun submit(pagingData: PagingData<CreditActivityDetails>) {
        fragment.acTransferableAdapter.submitData(pagingData)
    }
}
