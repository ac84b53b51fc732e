/*
 * Turns each drop-at-store data callback into the activity's drop-at-store availability flag, and
 * dismisses its progress bar first.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn
import com.vallelia.ajio.utility.AppUtils

class DropAtStoreObserver(val activity: ExReturnAddressActivity): Observer<DataCallback> {
    override fun onChanged(dataCallback: DataCallback) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // Skips every UI update once the activity is finishing.
            if (!activity.isFinishing) {
                activity.dismissProgressBar();
                // Status 0 sets availability by whether store nodes came back, and status 1 sets
                // it true. Any other status leaves the flag unchanged.
                if (dataCallback.getStatus() == 0) {
                    var dropAtStoreReturn = dataCallback.getData() as DropAtStoreReturn?;
                    // A null result, a null node list or an empty list all mean unavailable, while
                    // a single node gives true.
                    if (dropAtStoreReturn == null || dropAtStoreReturn.getStoreNodes()==null || dropAtStoreReturn.getStoreNodes().isEmpty()) {
                        activity.setDropAtStoreAvailable(false)
                    } else {
                        activity.setDropAtStoreAvailable(true)
                    }
                } else if (dataCallback.getStatus() == 1) {
                    activity.setDropAtStoreAvailable(true)
                }
            }
        }
    }
}
