package com.vallelia.ajio.cart.cartlist

import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductsList

import java.util.ArrayList

/**
 * Host contract the cart list uses to read cart state and trigger actions.
 */
interface CartItemsCallback {

    /**
     * cartData, productList and deliveryAddress may be null.
     */
    val cartData: Cart?

    fun getOOSInventoryProduct(): ArrayList<CartEntry>?

    val productList: ProductsList?

    val deliveryAddress:CartDeliveryAddress?

    fun addToBag(product: Product?, productOptionVariant: ProductOptionItem?)

    val isUserOnline: Boolean

    fun goToWishList()

    val isAnyOOSSimilarPresent: Boolean

    fun notifyItemChange(position: Int)

    fun notifyPrevItemChange(position: Int)

    fun onItemSelected(product: Product?, gaListName: String)

    val isDividerShown: Boolean

    fun onSizeSelected(optionItem: ProductOptionItem?, selectedSize: String?)

    fun getSizesOfProduct(product: Product?)

    val isCartCouponApplied: Boolean

    val cartInfoProvider: CartInfoProvider

    /**
     * Non-null, unlike getAssuredGiftData().
     */
    fun getCartEarnPointData(): CartEarnPointData

    fun getAssuredGiftData(): CartAssuredGiftModel?
}
