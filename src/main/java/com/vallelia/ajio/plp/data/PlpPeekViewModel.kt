/*
 * Forwards closet add and remove requests to the wishlist delegate, launching each in
 * viewModelScope so pending work is cancelled once the view model is cleared.
 */
package com.vallelia.ajio.plp.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import kotlinx.coroutines.launch

public class PlpPeekViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public so callers reach the same delegate instance these methods use.
     */
    public val wishlistDelegate: WishlistDelegate = WishlistDelegate(WishListRepo(application))


    public fun addToCloset(productCode: String, storeId: String) {
        viewModelScope.launch {
            wishlistDelegate.addProductToCloset(productCode, storeId)
        }
    }

    public fun removeProductFromCloset(productCode: String) {
        viewModelScope.launch {
            wishlistDelegate.removeProductFromCloset(productCode)
        }
    }
}
