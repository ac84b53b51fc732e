/*
 * Suspend block that sends one PagingData into the differ only while `$generation` still equals
 * submitDataId, so a pending block whose submission has since been replaced skips collection.
 */
package unnamed

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

public class CollectPagingDataContinuation(
    public val `this$0`: AsyncPagingDataDiffer<Any>,
    public val `$generation`: Int,
    public val `$pagingData`: PagingData<Any>
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    if (`this$0`.submitDataId.get() == `$generation`) {
      `this$0`.differ.collectFrom(`$pagingData`)
    }
  }
}
