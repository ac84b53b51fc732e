/*
 * Feeds each PagingData emission into the fragment's spend-history adapter, cast to accept Any
 * items. submitData suspends until that generation is replaced or the caller is cancelled.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh

internal class SpendHistorySubmitter(private val fragment: SpendHistoryFragmentRefresh) :
    suspend (PagingData<Any>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        pagingData: PagingData<Any>
    ) {
        (fragment.spendHistoryAdapter as PagingDataAdapter<Any, *>).submitData(pagingData)
    }
}
