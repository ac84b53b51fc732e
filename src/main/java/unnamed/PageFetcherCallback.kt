/*
 * Callback on a PageFetcher chosen by index: 0 calls refresh, and any other index calls
 * invalidate.
 */
package unnamed

import androidx.paging.PageFetcher

class PageFetcherCallback(private val pageFetcher: PageFetcher, private val index: Int) :
    () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                pageFetcher.refresh()
            }

            else -> {
                pageFetcher.invalidate()
            }
        }
    }
}
