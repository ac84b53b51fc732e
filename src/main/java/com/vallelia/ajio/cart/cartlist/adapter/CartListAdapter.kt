/*
 * Drives a cart RecyclerView from a mixed list: each element is mapped to a numeric view type, a
 * matching view holder is created for that type, and the holder is then bound. getItemViewType
 * takes the type from the element's class (a UiCartComponent carries its own type, a CartEntry
 * becomes 10, a Component becomes 21). onCreateViewHolder either hands every type to the luxe
 * helper or inflates a layout per type. onBindViewHolder dispatches on the holder's class, and
 * most holders read their data from CartItemsCallback rather than from the list element.
 * References to the wishlist and summary holders are kept so outside callers can push wishlist
 * changes, and the attach, detach and recycle hooks drive per-row start/stop calls and analytics.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.adapter.luxe.CartListLuxeAdapterHelper
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.viewholder.CMSBannerAdViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartAssuredGiftHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartCashPointViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartCouponViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartDeliveryAddressViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartFreeGWPHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartImageViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartInternalWalletVerifyVH
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSNewViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartPriceDropViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartProductViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartQualityAssuredViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartRedemptionOptionViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartReturnExchangePolicyViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartRvpViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartSummaryViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartWishListHolder
import com.vallelia.ajio.cart.cartlist.viewholder.MergedOOSProductsViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.NoViewHolder
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletSuccessVH
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletZeroBalanceVH
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.LuxeUtil
import timber.log.Timber

/**
 * The adapter only reads cartList and never changes it, so the caller must call the notify methods
 * after it changes the list; a null list shows zero rows.
 */
@StabilityInferred(parameters = 0)
class CartListAdapter(
    private val cartList: List<*>?,
    val onCartClickListener: OnCartClickListener,
    private val cartItemsCallback: CartItemsCallback,
    private val closetItemClickListener: ClosetItemClickListener?,
    private val recyclerViewScrollListener: RecyclerViewScrollListener?,
    private val cartInfoProvider: CartInfoProvider,
    private val internalWalletListener: CartInternalWalletListener?,
    private val bannerClickListner: BannerClickListner? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag = CartListAdapter::class.java.name
    /**
     * Assigned only when a type-15 holder is created, and each new one replaces the last, so
     * wishlist calls reach only the most recent holder; while it is null, those calls do nothing.
     */
    var cwViewHolder: CartWishListHolder? = null
    /**
     * Assigned only on non-luxe creation of type 9; outside code can read it but only this adapter
     * replaces it.
     */
    var cartSummaryViewHolderRefresh: CartSummaryViewHolderRefresh? = null
        private set
    /**
     * Pre-incremented on every product bind, so the first bind passes 0; nothing shown resets it,
     * so binding positions 3, 4 and 3 again passes 0, 1 and 2, which counts binds rather than
     * product rows.
     */
    private var productCounter: Int = -1
    /**
     * Stays -1 unless an OOS inventory row is bound while the OOS-similar feature is on; it then
     * holds the last such bound position.
     */
    var similarOOSPosition: Int = -1
    /**
     * The types returned here must match the cases in onCreateViewHolder; for example, a CartEntry
     * returns 10, which creates a product row.
     */
    override fun getItemViewType(position: Int): Int {
        // A null list gives a null item, which falls through to the default branch; a position
        // past the end is not guarded here.
        val item = cartList?.get(position)
        return if (item is UiCartComponent) {
            item.type
        } else if (item is CartEntry) {
            // product row
            10
        } else if (item is Component) {
            // CMS banner row
            21
        } else {
            // The base adapter returns 0, which has no case in onCreateViewHolder, so a null or
            // unknown element gets a NoViewHolder on the non-luxe path.
            super.getItemViewType(position)
        }
    }

    /**
     * Positions that are null, negative or not below itemCount are ignored; with 5 items, pos 5 is
     * skipped while pos 4 refreshes the last row.
     */
    fun notifyItemDataChange(pos: Int?) {
        pos?.let {
            if (it > -1 && it < itemCount) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Holders without a case here (wallet verify, price drop, quality assured and NoViewHolder)
     * are not rebound. Only the image, product, wallet and banner rows read from cartList; every
     * other row reads callback state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.tag(logTag).d("onBindViewHolder position = %s", position)
        when (holder) {
            is CartImageViewHolderRefresh -> holder.setData(cartList?.get(position))
            is CartProductViewHolderRefresh -> holder.setData(
                cartList?.get(position),
                position,
                ++productCounter
            )
            is CartCouponViewHolderRefresh -> holder.setData(cartItemsCallback.cartData)
            is CartInventoryOOSViewHolderRefresh -> {
                // Records where the OOS block sits so it can be found later; this happens only
                // when the similar-items feature is enabled.
                if (CartRepo.isOOSimilarEnabled()) {
                    similarOOSPosition = position
                }
                holder.setData(cartItemsCallback.oosInventoryProduct)
            }
            is CartInventoryOOSNewViewHolderRefresh -> {
                // Counts CartEntry elements across the whole list, not just the ones near this
                // row; for example, 3 entries among 5 elements gives 3.
                val cartEntryLabel = if (cartList == null) 0 else cartList.count { it is CartEntry }
                holder.setData(
                    cartItemsCallback.oosInventoryProduct,
                    cartEntryLabel,
                    cartItemsCallback.cartData?.age ?: ""
                )
            }
            is CartRedemptionOptionViewHolder -> holder.setData()
            is CartInternalWalletSuccessVH -> {
                // The wallet data is bound only when the element really is a UiCartComponent;
                // otherwise the holder keeps whatever it last showed.
                val component = cartList?.get(position)
                if (component is UiCartComponent) {
                    holder.setData(component.getInternalWalletDataHolder())
                }
            }
            is CartInternalWalletZeroBalanceVH -> {
                val component = cartList?.get(position)
                if (component is UiCartComponent) {
                    holder.setData(component.getInternalWalletDataHolder())
                }
            }
            is CartSummaryViewHolderRefresh -> holder.setData(
                cartItemsCallback.cartData,
                cartItemsCallback.cartInfoProvider,
                cartItemsCallback.cartData?.gwpGiftEntries
            )
            is CartCashPointViewHolderRefresh -> holder.setData(cartItemsCallback.cartEarnPointData)
            is MergedOOSProductsViewHolderRefresh -> {
                // Passing the view type lets one holder class serve types 3, 4 and 5 and tell them
                // apart.
                holder.setData(cartItemsCallback.cartData, getItemViewType(position))
            }
            is CartWishListHolder -> holder.setData()
            is CartFreeGWPHolder -> holder.setData(cartItemsCallback.cartData?.gwpGiftEntries)
            is CartAssuredGiftHolder -> holder.setData(cartItemsCallback.assuredGiftData)
            is CartDeliveryAddressViewHolder -> holder.setData(cartItemsCallback.deliveryAddress)
            is CartReturnExchangePolicyViewHolder -> holder.setData()
            is CMSBannerAdViewHolder -> holder.setData(cartList?.get(position) as Component)
            is CartRvpViewHolder -> holder.setData(cartItemsCallback.cartData)
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.tag(logTag).d("onCreateViewHolder viewType = %s", viewType)

        // When the luxe flag is on, every type is built by a new helper and the when below is
        // skipped. This means cwViewHolder and cartSummaryViewHolderRefresh are never assigned on
        // this path, so the wishlist methods stay no-ops unless those holders were created
        // earlier.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            return CartListLuxeAdapterHelper().loadViews(
                parent,
                viewType,
                onCartClickListener,
                cartItemsCallback,
                internalWalletListener,
                cartInfoProvider,
                closetItemClickListener,
                bannerClickListner
            )
        }

        return when (viewType) {
            1 -> CartImageViewHolderRefresh(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.row_cart_banner_refresh,
                    parent,
                    false
                )
            )
            10 -> CartProductViewHolderRefresh(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.row_cart_product_refresh, parent, false),
                parent.context,
                onCartClickListener
            )
            6 -> CartCouponViewHolderRefresh(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.row_cart_coupon_refresh, parent, false),
                onCartClickListener
            )
            // Three view types share one merged OOS/limited-stock layout; the bind step passes the
            // type through so the holder can adapt.
            3,
            4,
            5 -> MergedOOSProductsViewHolderRefresh(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_merges_oos_limitedstock_layout_refresh, parent, false),
                onCartClickListener, parent.context
            )
            // The layout is chosen when the holder is created, not when it is bound.
            13 -> {
                val layoutID: Int
                // With the feature on, the "present" layout is used when any OOS similar items
                // exist or oosSimilarStatus is 0; any other status with none present gives the
                // "not present" layout. With the feature off, the plain OOS layout is used.
                if (CartRepo.isOOSimilarEnabled()) {
                    layoutID =
                        if (cartItemsCallback.isAnyOOSSimilarPresent() || cartInfoProvider.oosSimilarStatus == 0)
                            R.layout.cart_inventory_oos_similar_oos_items_present else R.layout.cart_inventory_oos_similar_oos_items_not_present
                } else {
                    layoutID = R.layout.cart_inventory_oos_refresh
                }
                CartInventoryOOSViewHolderRefresh(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(layoutID, parent, false),
                    onCartClickListener,
                    parent.context, cartInfoProvider
                )
            }
            2 -> CartRedemptionOptionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pesdk_row_title, parent, false), onCartClickListener
            )
            // Types 28, 31 and 33 all receive the nullable wallet listener, so these holders must
            // tolerate it being null.
            28 -> CartInternalWalletVerifyVH(
                LayoutInflater.from(parent.context).inflate(R.layout.pesdk_internal_wallet_verify_otp, parent, false),
                internalWalletListener
            )
            31 -> CartInternalWalletSuccessVH(
                LayoutInflater.from(parent.context).inflate(R.layout.pesdk_internal_wallet_success_layout, parent, false),
                internalWalletListener, cartItemsCallback.cartInfoProvider
            )
            33 -> {
                CartInternalWalletZeroBalanceVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.pesdk_internal_wallet_zero_balance, parent, false),
                    internalWalletListener
                )
            }
            9 -> {
                // Keeps a reference to the summary holder so it is reachable through the read-only
                // property.
                cartSummaryViewHolderRefresh = CartSummaryViewHolderRefresh(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_cart_summary_refresh, parent, false),
                    onCartClickListener
                )
                cartSummaryViewHolderRefresh as CartSummaryViewHolderRefresh
            }
            12 -> CartCashPointViewHolderRefresh(
                LayoutInflater.from(parent.context).inflate(R.layout.row_cashpoint_summary_refresh, parent, false),
                onCartClickListener
            )
            11 -> CartPriceDropViewHolderRefresh(
                LayoutInflater.from(parent.context).inflate(R.layout.row_cart_pricedrop_refresh, parent, false),
                onCartClickListener
            )
            15 -> {
                // Receives whatever product list the callback exposes at creation time; later
                // wishlist changes arrive through updateList, clearList and the notify methods.
                cwViewHolder = CartWishListHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_wishlist, parent, false),
                    closetItemClickListener, cartItemsCallback.productList?.products, recyclerViewScrollListener, cartItemsCallback
                )
                cwViewHolder as CartWishListHolder
            }
            23 -> CartFreeGWPHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cart_gift_with_products_row, parent, false),
                onCartClickListener
            )
            17 -> CartAssuredGiftHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cart_assured_gifts, parent, false),
                onCartClickListener
            )
            20 -> CartDeliveryAddressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_cart_delivery_address, parent, false),
                parent.context, onCartClickListener
            )
            18 -> CartReturnExchangePolicyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_cart_return_exchange_policy_layout, parent, false),
                onCartClickListener, cartInfoProvider
            )
            14 -> CartQualityAssuredViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_cart_quality_assured, parent, false)
            )
            19 -> CartInventoryOOSNewViewHolderRefresh(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cart_inventory_oos_new_refresh, parent, false),
                onCartClickListener,
                parent.context,
                closetItemClickListener
            )
            21 -> CMSBannerAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cms_banner_cart, parent, false),
                bannerClickListner
            )
            22 -> CartRvpViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_cart_rvp, parent, false), onCartClickListener
            )
            else -> NoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cart_no_view_refresh, parent, false)
            )
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = cartList?.size ?: 0

    /**
     * All wishlist methods below forward to the stored holder and do nothing if none exists yet.
     */
    fun updateList(products: MutableList<Product>) {
        cwViewHolder?.addItemInList(products)
    }

    fun clearList() {
        cwViewHolder?.clear()
    }

    /**
     * When no wishlist holder exists, this returns a new empty ArrayList rather than null.
     */
    fun getWishListAdapterProductList() = cwViewHolder?.getWishList() ?: ArrayList()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // initDOD here is paired with resetDOD in onViewDetachedFromWindow, so each product row
        // starts on attach and is reset on detach.
        if(holder is CartProductViewHolderRefresh) {
            holder.initDOD()
        }
        // A banner impression is sent each time a banner view is attached, so scrolling a banner
        // out and back in sends it again.
        if (holder is CMSBannerAdViewHolder) {
            holder.sendBannerImpressionEvent()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is CartProductViewHolderRefresh) {
            holder.resetDOD()
        }
    }

    /**
     * Only banner holders are handled; every other holder is recycled without any extra work.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is CMSBannerAdViewHolder -> {
                // Posts a Message whose what is 1004 to the shared analytics handler each time a
                // banner holder is recycled.
                val message = Message()
                message.what = 1004
                AnalyticsGAEventHandler.getInstance().sendMessage(message)
            }
        }
    }

    /**
     * Passes the position straight to the wishlist holder's own previous-item refresh.
     */
    fun notifyCartWishList(position: Int) {
        cwViewHolder?.onNotifyPrevItemChange(position)
    }

    /**
     * Refreshes only the wishlist holder's contents; the cart rows are not notified.
     */
    fun notifyDataSetChangedwishList() {
        cwViewHolder?.notifyDataChanged()
    }
}
