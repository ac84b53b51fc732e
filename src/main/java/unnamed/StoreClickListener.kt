/*
 * Click listener that sends the bound store's id to the holder's listener.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.home.landingpage.adapter.ChevronListAdapter
import com.vallelia.ajio.services.data.sis.StoreInfo

class StoreClickListener(
    private val holder: ChevronListAdapter.StoreHolder,
    private val storeInfo: StoreInfo,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every value of kind leads to the same onStoreSelected call with storeInfo.storeId.
        when (kind) {
            0 -> holder.listner.onStoreSelected(storeInfo.storeId)
            else -> holder.listner.onStoreSelected(storeInfo.storeId)
        }
    }
}
