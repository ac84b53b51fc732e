/*
 * Handles the result of an add-to-bag request for the closet view model's selected product. On
 * success it raises the stored cart count, shows a confirmation, marks the product as added with
 * its size layout hidden and reloads cart data. When the product has a price, it also reports the
 * add to analytics and ads. On failure it shows the server's message or a generic one, and any
 * other status does nothing.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of adding the closet's selected product to the bag.
 */
class CartAddCallback(
        val fragment: NewCartListFragment
) : Lambda<Unit>(1), (DataCallback<ProductStockLevelStatus>) -> Unit {

    override fun invoke(dataCallback: DataCallback<ProductStockLevelStatus>) {
        // Returns early when AppUtils rejects the callback, so neither branch runs and no toast
        // appears.
        if (!AppUtils.instance.isValidDataCallback(dataCallback)) return
        when (dataCallback.status) {
            DataCallback.SUCCESS -> {
                // The count is read and written back locally, and each success adds exactly 1.
                fragment.appPreferences.cartCount = fragment.appPreferences.cartCount + 1
                // The second argument formats the same text into the acc_alert_message template.
                fragment.showToast(
                        UiUtils.getString(R.string.add_to_bag_msg_refresh),
                        String.format(UiUtils.getString(R.string.acc_alert_message), UiUtils.getString(R.string.add_to_bag_msg_refresh))
                )
                fragment.closetViewModel.selectedProduct.setAddedToCart(true)
                fragment.closetViewModel.selectedProduct.setShowSizeLayout(false)
                fragment.loadCartData()

                // The screen name is recorded once and then cleared, so a later add with no new
                // screen name skips this DAO write.
                if (!TextUtils.isEmpty(fragment.currentScreenName)) {
                    fragment.closetViewModel.addItemToCartDao(
                            fragment.currentScreenName,
                            fragment.closetViewModel.selectedProduct.price?.value
                    )
                    fragment.currentScreenName = null
                }

                // Analytics and ads events fire only when the price value is non-empty, which is
                // what guarantees the price !! below finds a value.
                if (!TextUtils.isEmpty(fragment.closetViewModel.selectedProduct.price?.value)) {
                    fragment.closetViewModel.addSelectedProductForGA(
                            fragment.closetViewModel.selectedProduct
                    )
                    // Without a sourceStoreId, the store type comes from catalogName, falling back
                    // to catalog when catalogName is null.
                    val storeType = if (TextUtils.isEmpty(fragment.closetViewModel.selectedProduct.sourceStoreId)) {
                        GAEcommerceEvents.getStoreTypeFromCatalog(
                                if (fragment.closetViewModel.selectedProduct?.catalogName != null)
                                    fragment.closetViewModel.selectedProduct?.catalogName
                                else
                                    fragment.closetViewModel.selectedProduct?.catalog
                        )
                    } else {
                        fragment.closetViewModel.selectedProduct.sourceStoreId ?: ""
                    }
                    // Quantity is always 1 and the add flag is true, while the category is empty
                    // when fnlProductData is missing.
                    GAEcommerceEvents.pushAddRemoveCartItem(
                            fragment.closetViewModel.selectedProduct,
                            fragment.closetViewModel.selectedProduct.code,
                            fragment.closetViewModel.selectedProduct.name,
                            1,
                            fragment.closetViewModel.selectedProduct.price?.value!!,
                            fragment.closetViewModel.selectedProduct.brandName,
                            true,
                            "bag screen",
                            if (fragment.closetViewModel.selectedProduct.fnlProductData != null)
                                fragment.closetViewModel.selectedProduct.fnlProductData?.planningCategory
                            else "",
                            "Enhance E-commerce",
                            fragment.closetViewModel.selectedProduct.selectedSize,
                            storeType
                    )
                    JioAdsUtil.fireAddToCartEvent(ScreenName.CART, fragment.closetViewModel.selectedProduct)
                }

                dataCallback.data?.isResponseFromPE
            }
            DataCallback.FAILURE -> {
                // An empty or missing server message falls back to the generic something_wrong_msg
                // text, which is also wrapped in the acc_error_message template.
                if (!TextUtils.isEmpty(dataCallback.error?.errorMessage?.message)) {
                    fragment.showToast(
                            dataCallback.error?.errorMessage?.message,
                            String.format(UiUtils.getString(R.string.acc_error_message), dataCallback.error?.errorMessage?.message)
                    )
                } else {
                    fragment.showToast(
                            UiUtils.getString(R.string.something_wrong_msg),
                            String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.something_wrong_msg))
                    )
                }
            }
        }
    }
}
