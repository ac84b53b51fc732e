/*
 * Builds a callback for a FleekFragment that handles a products load result. On success it stores
 * at most the first eight products in the view model's productList as a snapshot state list. On
 * failure it shows an error toast. Callbacks that fail AppUtils' validity check are ignored.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.toSnapShotStateList

private fun handleProductsResponse(fragment: FleekFragment): Function1<DataCallback<ProductsList>, Unit> = { dataCallback ->
    val appUtils = AppUtils.getInstance()
    if (appUtils.isValidDataCallback(dataCallback)) {
        if (dataCallback.status == DataCallback.SUCCESS) {
            val productsList = dataCallback.data
            if (productsList != null) {
                // A null products field sets productList to null, and 20 products become 8.
                fragment.fleekViewModel.productList.value =
                    productsList.products?.take(8)?.toMutableList()?.toSnapShotStateList()
            }
        } else if (dataCallback.status == DataCallback.FAILURE) {
            val message = String.format(
                UiUtils.getString(R.string.acc_error_message_page_load_fail),
                UiUtils.getString(R.string.something_wrong_msg)
            )
            UiUtils.showToastMessage(
                UiUtils.getString(R.string.something_wrong_msg),
                1,
                message
            )
        }
    }
}
