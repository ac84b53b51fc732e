/*
 * Builds RecyclerView view holders for the luxe cart list. Given an integer view type, it inflates
 * the matching luxe row layout against the parent and wraps it in that row's holder class, passing
 * along only the callbacks that holder takes. The caller supplies every listener on each call and
 * the helper keeps no state, so calls need no set order. A view type with no mapping gets a
 * placeholder holder rather than an exception.
 */
package com.vallelia.ajio.cart.cartlist.adapter.luxe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.viewholder.CMSBannerAdViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartCashPointViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartCouponViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartDeliveryAddressViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartFreeGWPHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartInternalWalletVerifyVH
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSNewViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartPriceDropViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartProductViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartQualityAssuredViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartRedemptionOptionViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartReturnExchangePolicyViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartSummaryViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.MergedOOSProductsViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.NoViewHolder
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletSuccessVH
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletZeroBalanceVH
import com.vallelia.ajio.pdp.callbacks.BannerClickListner

/**
 * Has no fields or constructor arguments, so one instance can serve any number of adapters or
 * parents.
 */
class CartListLuxeAdapterHelper {

    /**
     * Meant to be called from an adapter's onCreateViewHolder. The view type decides both the
     * layout and the holder. The nullable listeners are passed through unchecked, and
     * bannerClickListner defaults to null when the caller omits it, so a banner row then gets a
     * null listener.
     */
    fun loadViews(parent: ViewGroup, viewType: Int, onCartClickListener: OnCartClickListener, cartItemsCallback: CartItemsCallback,
                  internalWalletListener: CartInternalWalletListener?, cartInfoProvider: CartInfoProvider,
                  closetItemClickListener: ClosetItemClickListener?, bannerClickListner: BannerClickListner? = null,): RecyclerView.ViewHolder {

        // Each branch returns directly. A code that matches nothing, such as 7, falls into the
        // empty else branch and reaches the fallback return at the end. Keep new codes inside this
        // when block so they return before that fallback.
        when (viewType) {
            2 -> {
                // Inflating with the parent and attachToRoot set to false gives the row the
                // parent's layout params but leaves attaching it to RecyclerView. Attaching here
                // would make the adapter add a view that already has a parent.
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.pesdk_lux_row_title, parent, false)
                return CartRedemptionOptionViewHolder(inflatedView, onCartClickListener)
            }
            // merged out-of-stock / limited-stock rows
            3, 4, 5 -> {
                // The holder is not given the view type, so anything that differs between codes 3,
                // 4 and 5 has to come from the item later bound to it.
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_merges_oos_limitedstock_layout_luxe, parent, false)
                return MergedOOSProductsViewHolderRefresh(inflatedView, onCartClickListener, parent.context)
            }
            6 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_cart_coupon_luxe, parent, false)
                return CartCouponViewHolderRefresh(inflatedView, onCartClickListener)
            }
            9 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_cart_summary_luxe, parent, false)
                return CartSummaryViewHolderRefresh(inflatedView, onCartClickListener)
            }

            10 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_cart_product_luxe, parent, false)
                // Product rows get the parent's context as well as the view, unlike the coupon and
                // summary holders above.
                return CartProductViewHolderRefresh(inflatedView, parent.context, onCartClickListener)
            }
            11 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_cart_pricedrop_luxe, parent, false)
                return CartPriceDropViewHolderRefresh(inflatedView, onCartClickListener)
            }
            12 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.row_cashpoint_summary_luxe, parent, false)
                return CartCashPointViewHolderRefresh(inflatedView, onCartClickListener)
            }

            13 -> {
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.cart_inventory_oos_luxe, parent, false)
                return CartInventoryOOSViewHolderRefresh(inflatedView, onCartClickListener, parent.context)
            }
            19 -> {
                // Shares the out-of-stock flow with code 13 but uses the newer layout. It is the
                // only branch that gets closetItemClickListener, which may be null.
                val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.cart_inventory_oos_new_luxe, parent, false)
                return CartInventoryOOSNewViewHolderRefresh(inflatedView, onCartClickListener, parent.context, closetItemClickListener)
            }
            14 -> return CartQualityAssuredViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_cart_quality_assured_luxe, parent, false))
            // This is the only branch that takes the cartInfoProvider parameter directly.
            18 -> return CartReturnExchangePolicyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_cart_return_exchange_policy_layout_luxe, parent, false), onCartClickListener, cartInfoProvider)
            20 -> return CartDeliveryAddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_cart_delivery_address_luxe, parent, false), parent.context, onCartClickListener)
            21 -> return CMSBannerAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cms_banner, parent, false), bannerClickListner)
            23 -> return CartFreeGWPHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_gift_with_products_row_luxe, parent, false), onCartClickListener)
            // Codes 28, 31 and 33 all take the nullable internalWalletListener as given.
            28 -> return CartInternalWalletVerifyVH(LayoutInflater.from(parent.context).inflate(R.layout.pesdk_luxe_internal_wallet_verify_otp, parent, false), internalWalletListener)
            // This holder reads cartInfoProvider from cartItemsCallback rather than from the
            // cartInfoProvider parameter. This is the only place cartItemsCallback is used, so the
            // two providers can differ if the caller passes different objects.
            31 -> return CartInternalWalletSuccessVH(LayoutInflater.from(parent.context).inflate(R.layout.pesdk_luxe_internal_wallet_success_layout, parent, false), internalWalletListener, cartItemsCallback.cartInfoProvider)
            33 -> return CartInternalWalletZeroBalanceVH(LayoutInflater.from(parent.context).inflate(R.layout.pesdk_luxe_internal_wallet_zero_balance, parent, false), internalWalletListener)
            else -> {

            }
        }
        // Every unmatched view type, including negative or unused codes, lands here and gets the
        // same placeholder layout.
        return NoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_no_view_refresh, parent, false))
    }

    fun setData() {
    }

}
