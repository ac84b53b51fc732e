package com.vallelia.ajio.cart.shipping.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADDRESS_TITLE
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADDRESS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADD_ADDRESS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_DELIVERY_HEADER
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_CART_ITEMS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_NS_OOS_ITEMS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_SPACE
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.DividerViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingAddAddressViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingAddressViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingDeliveryViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingNSOOSItemViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingProductViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder.ShippingTitleHolder
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils

/**
 * Adapter that turns a list of ShippingData rows into shipping-screen views. Each row's own
 * viewType selects the holder class, and the holder draws the row through setData. The class also
 * implements ShippingViewType, whose constants are the type codes compared in onCreateViewHolder.
 */
class ShippingAdapter(shippingDataList: List<ShippingData>, shippingClickListener: OnShippingClickListener?) : RecyclerView.Adapter<BaseShippingViewHolder>(), ShippingViewType {

    /**
     * Exposed as a plain mutable field for Java callers. Reassigning it does not notify the
     * RecyclerView by itself, and a null value makes the adapter report zero rows.
     */
    @JvmField
    var dataList: List<ShippingData>? = shippingDataList

    /**
     * Read only in onCreateViewHolder and handed to the address, product and add-address holders.
     * Changing it later affects only holders created after the change.
     */
    @JvmField
    var onShippingClickListener: OnShippingClickListener? = shippingClickListener

    /**
     * A null list yields zero rows, so RecyclerView asks for no view types or bindings.
     */
    override fun getItemCount(): Int = dataList?.size ?: 0

    /**
     * Returns the code stored in the row itself. RecyclerView passes this value back to
     * onCreateViewHolder when it has no recycled holder of that type.
     */
    override fun getItemViewType(position: Int): Int = dataList!![position].viewType

    public override fun onBindViewHolder(viewHolder: BaseShippingViewHolder, position: Int) {
        // Binding is delegated entirely to the holder. Because views are recycled, one holder
        // instance may receive different rows of the same type over time.
        viewHolder.setData(dataList?.get(position))
    }

    // Layout variant per row type: luxe first, then revamp, else the default layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShippingViewHolder {
        return if (viewType == VIEW_ADDRESS) {
            // Address rows get the click listener so the holder can report taps on the address.
            ShippingAddressViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_shipping_header_lux else if (RevampUtils.isRevampEnabled()) R.layout.row_shipping_header_revamp else R.layout.row_shipping_header, parent, false), onShippingClickListener)
        } else if (viewType == VIEW_CART_ITEMS) {
            ShippingProductViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_shipping_product_lux else if (RevampUtils.isRevampEnabled()) R.layout.row_shipping_product_revamp else R.layout.row_shipping_product, parent, false), onShippingClickListener)
        } else if (viewType == VIEW_ADDRESS_TITLE) {
            // The address title uses a single layout whatever the luxe or revamp flags say.
            ShippingTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_address_title, parent, false))
        } else if (viewType == VIEW_DELIVERY_HEADER) {
            // Delivery header holders are created without the click listener.
            ShippingDeliveryViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_shipping_delivery_lux else if (RevampUtils.isRevampEnabled()) R.layout.row_shipping_delivery_revamp else R.layout.row_shipping_delivery, parent, false))
        } else if (viewType == VIEW_ADD_ADDRESS) {
            ShippingAddAddressViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_shipping_add_address_lux else if (RevampUtils.isRevampEnabled()) R.layout.row_shipping_add_address_revamp else R.layout.row_shipping_add_address, parent, false), onShippingClickListener)
        } else if (viewType == VIEW_NS_OOS_ITEMS) {
            // VIEW_NS_OOS_ITEMS rows reuse the review-bag item layouts and receive no click
            // listener.
            ShippingNSOOSItemViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.row_review_bag_item_lux else if (RevampUtils.isRevampEnabled()) R.layout.row_review_bag_item_revamp else R.layout.row_review_bag_item, parent, false))
        } else if (viewType == VIEW_SPACE) {
            // Spacers have only two variants: when luxe is off, the revamp spacer is used even if
            // revamp is disabled.
            DividerViewHolder(if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_space_lux, parent, false) else LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_space_revamp, parent, false))
        } else {
            // Any other code, including unknown values, falls back to a plain divider, so an
            // unexpected viewType still produces a holder.
            DividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_divider, parent, false))
        }
    }
}
