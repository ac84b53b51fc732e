/*
 * Forwards paging load states to a LoadStateAdapter: kind 0 passes the append state, and any other
 * kind passes the prepend state.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter

public class LoadStateBinder(private val adapter: LoadStateAdapter<*>, private val kind: Int) : (CombinedLoadStates) -> Unit {
    public override fun invoke(loadStates: CombinedLoadStates) {
        when (kind) {
            0 -> adapter.setLoadState(loadStates.append)
            else -> adapter.setLoadState(loadStates.prepend)
        }
    }
}
