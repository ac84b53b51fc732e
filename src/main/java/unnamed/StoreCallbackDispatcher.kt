/*
 * Routes a store data callback to one of the landing-page fragment's handlers, chosen by kind: 0
 * for home data, 1 for store info, 2 for categories, and any other value for CMS categories.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment

class StoreCallbackDispatcher(
  private val fragment: StoreLandingPageFragment,
  private val kind: Int,
) : (DataCallback<*>) -> Unit {
  override fun invoke(callback: DataCallback<*>) {
    when (kind) {
      0 -> fragment.processStoreHomeData(callback)
      1 -> fragment.processStoreInfo(callback)
      2 -> fragment.processStoreCategories(callback)
      else -> fragment.processCMSStoreCategories(callback)
    }
  }
}
