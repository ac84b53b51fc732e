/*
 * Suspend block that collects the fragment view model's active-points paged list with
 * collectLatest, so each new emission cancels PagedListCollector's work on the previous one.
 */
package unnamed

import com.vallelia.ajio.myaccount.ajiocash.fragment.ActivePointsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveActivePointsList(
  val fragment: ActivePointsFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val pagedList = fragment.getActivePointsVM().apPagedList
    // A null list means nothing is collected and the block returns at once.
    if (pagedList != null) {
      pagedList.collectLatest(PagedListCollector(fragment, null))
    }
  }
}
