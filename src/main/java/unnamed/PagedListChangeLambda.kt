/*
 * Relays a paged-list change to the adapter's two onCurrentListChanged callbacks: first with only
 * the new list, then with both the previous and the new list.
 */
package unnamed

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

public class PagedListChangeLambda(private val adapter: PagedListAdapter<Any, *>) : (PagedList<Any>?, PagedList<Any>?) -> Unit {
    override fun invoke(previousList: PagedList<Any>?, currentList: PagedList<Any>?) {
        adapter.onCurrentListChanged(currentList)
        adapter.onCurrentListChanged(previousList, currentList)
    }
}
