/*
 * Builds the order confirmation screen as a RecyclerView whose rows come from a list of
 * OrderConfirmUiComponent, and each component's integer type selects the row's view holder.
 * onCreateViewHolder maps the type to a holder, and for the header, wallet, delivery address and
 * product rows it picks a luxe or revamp layout from LuxeUtil.isAfterCartLuxEnabled().
 * onBindViewHolder switches on the same type and hands each holder the shared cartOrder, the
 * component's ajioPointAmount or the component itself. Banner rows send an impression whenever
 * they are attached to the window.
 */
package com.vallelia.ajio.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CMSBannerAdViewHolder
import com.vallelia.ajio.myaccount.referral.ReferralViewHolder
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.payment.adapter.luxe.AjioWalletViewHolderLuxe
import com.vallelia.ajio.payment.utils.OrderConfirmUiComponent
import com.vallelia.ajio.payment.viewholder.AjioWalletViewHolder
import com.vallelia.ajio.payment.viewholder.ConfirmedDeliveryAddressViewHolder
import com.vallelia.ajio.payment.viewholder.ConfirmedSpaceViewHolder
import com.vallelia.ajio.payment.viewholder.HeaderViewViewHolder
import com.vallelia.ajio.payment.viewholder.OrderAssuredGiftsViewHolder
import com.vallelia.ajio.payment.viewholder.OrderProductsViewHolder
import com.vallelia.ajio.payment.viewholder.OrderSummaryViewHolder
import com.vallelia.ajio.payment.viewholder.WhatHappensNextViewHolder
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.LuxeUtil
import java.util.ArrayList

/**
 * All rows share one cartOrder, while isAjioWallet goes only to the header holder; per-row data
 * comes from the matching entry in viewTypeDataList.
 */
class OrderConfirmationPageAdapter(
    private val viewTypeDataList: ArrayList<OrderConfirmUiComponent>,
    private val cartOrder: CartOrder,
    private val isAjioWallet: Boolean,
    private val listener: OrderConfirmAdapterFragmentListener,
    private val referralClickListener: ReferralClickListener,
    private val bannerClickListener: BannerClickListner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Types 0 to 5 and 7 to 9 each get their own holder; type 6 and any unlisted value fall to
        // the else branch and become a spacer row.
        when (viewType) {
            0 -> return HeaderViewViewHolder(
                if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.order_conf_header_view_luxe, parent, false)
                else LayoutInflater.from(parent.context).inflate(R.layout.order_conf_header_view_revamp, parent, false),
                isAjioWallet,
                listener
            )
            // The luxe flag decides which holder class is built for type 1, and onBindViewHolder
            // reads the flag again to choose its cast.
            1 -> return if (LuxeUtil.isAfterCartLuxEnabled()) AjioWalletViewHolderLuxe(
                    LayoutInflater.from(parent.context).inflate(R.layout.order_summary_earnpoints_layout_luxe, parent, false),
                    listener
                ) else AjioWalletViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_summary_earnpoints_layout_revamp, parent, false), listener)
            2 -> return ConfirmedDeliveryAddressViewHolder(
                if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.order_delivery_address_luxe, parent, false)
                else LayoutInflater.from(parent.context).inflate(R.layout.order_deliv_address_revamp, parent, false),
                listener
            )
            3 -> return WhatHappensNextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_confirm_whathappensnext_view,parent, false))
            4 -> return OrderProductsViewHolder(LayoutInflater.from(parent.context).inflate(if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.order_confirm_product_list_luxe else R.layout.order_confirm_product_list_revamp, parent, false), parent.context)
            5 -> return OrderSummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_confirm_summary_view,parent, false))
            7 -> return ReferralViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_referral_widget_3, parent, false), referralClickListener)
            8 -> return OrderAssuredGiftsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_confirm_assured_gifts_view, parent, false), parent.context)
            9 -> return CMSBannerAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cms_banner_confirm, parent, false), bannerClickListener)
            else -> return ConfirmedSpaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_space, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return viewTypeDataList.size
    }

    /**
     * The type comes straight from the data list, so every value it returns must match a case in
     * onCreateViewHolder or the row is drawn as a spacer.
     */
    override fun getItemViewType(position: Int): Int = viewTypeDataList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiComponent = viewTypeDataList[position]
        // Types that have no case here, such as 3, get no data after creation and show only their
        // inflated layout.
        when (getItemViewType(position)) {
            0 -> (holder as HeaderViewViewHolder).bindHeaderView(cartOrder, uiComponent.ajioPointAmount)
            // The flag must return the same value it gave when this holder was created, otherwise
            // the cast to the other holder class throws.
            1 -> if (LuxeUtil.isAfterCartLuxEnabled()) (holder as AjioWalletViewHolderLuxe).bindAjioPointView(cartOrder, uiComponent.ajioPointAmount) else (holder as AjioWalletViewHolder).bindAjioPointView(cartOrder, uiComponent.ajioPointAmount)
            2 -> (holder as ConfirmedDeliveryAddressViewHolder).bindDeliveryAddressView(cartOrder)
            4 -> (holder as OrderProductsViewHolder).bindOrderProductsView(cartOrder)
            5 -> (holder as OrderSummaryViewHolder).bindOrderSummaryView(cartOrder)
            6 -> (holder as ConfirmedSpaceViewHolder).bindSpaceView()
            7 -> (holder as ReferralViewHolder).setData(uiComponent.ajioPointAmount)
            // The assured gifts holder gets the fragment listener along with the order, unlike the
            // products row in type 4.
            8 -> (holder as OrderAssuredGiftsViewHolder).bindOrderProductsView(listener, cartOrder)
            9 -> (holder as CMSBannerAdViewHolder).setData(uiComponent.component)
        }
    }

    /**
     * This runs on every attach, so scrolling a banner out of view and back sends another
     * impression event.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CMSBannerAdViewHolder)
            holder.sendBannerImpressionEvent()
    }
}
