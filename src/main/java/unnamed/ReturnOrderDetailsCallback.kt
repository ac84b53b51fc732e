/*
 * Handles the result of the return order item details request for its fragment. Status 0 stores
 * the details and runs the fragment's handler, status 1 shows the first error as a toast, and any
 * other status or a callback that fails isValidDataCallback does nothing.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails

internal class ReturnOrderDetailsCallback(
    private val returnOrderDetailsFragment: com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
) : Function1<com.vallelia.ajio.data.repo.DataCallback<*>, Unit> {
    override fun invoke(returnOrderItemDetailsDataCallback: com.vallelia.ajio.data.repo.DataCallback<*>) {
        if (com.vallelia.ajio.utility.AppUtils.getInstance().isValidDataCallback(returnOrderItemDetailsDataCallback)) {
            if (returnOrderItemDetailsDataCallback.getStatus() == 0) {
                // Stored on the fragment before handleReturnOrderDetailsResponse is called, so the
                // fragment holds the new details when the handler runs.
                returnOrderDetailsFragment.returnOrderItemDetails = returnOrderItemDetailsDataCallback.getData() as ReturnOrderItemDetails
                returnOrderDetailsFragment.handleReturnOrderDetailsResponse()
            } else if (returnOrderItemDetailsDataCallback.getStatus() == 1) {
                // The non-null assertions here and on error throw if the fragment has no listener
                // or the callback carries no error.
                val fragmentListener = returnOrderDetailsFragment.activityFragmentListener!!
                val requireActivity = returnOrderDetailsFragment.requireActivity()
                val error = returnOrderItemDetailsDataCallback.getError()
                // The first error must be a DataError.ErrorMessage; any other error type fails the
                // cast and throws instead of showing a toast.
                fragmentListener.showToastNotification(
                    requireActivity,
                    (error!!.errors[0] as DataError.ErrorMessage).message,
                    1
                )
            }
        }
    }
}
