/*
 * Shows the confirmed entries of one order as rows for an exchange or return request, using the
 * entry flags to pick which ones appear, and binds each row to an ExchangeReturnViewHolder. In
 * return mode with at least one entry, one extra footer row holds an
 * ExchangeReturnFooterViewHolder that shows refund details. The footer holder is created once and
 * kept in a field, so the IFSC calls reach it only after the list has created the footer. Before
 * that, they return false or do nothing. A flag tells the footer whether it is being bound for the
 * first time.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter
import com.vallelia.ajio.myaccount.order.exchangereturn.RefundOptionsCheckListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.IfscResponse
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Product.Product

class ExchangeReturnVerifyAdapter(
    private val activity: AppCompatActivity,
    private val mRefundOptionsCheckListener: RefundOptionsCheckListener,
    private var returnOrderItemDetails: ReturnOrderItemDetails,
    private val mIsReturned: Boolean,
    private val mapGifts: HashMap<String, ArrayList<Product>>?
) : HeaderRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of the list, filled once in init, so a later setReturnOrderItemDetails does not change
     * which entries appear.
     */
    private val filteredEntries = ArrayList<CartEntry>()
    /**
     * Null until onCreateFooterViewHolder first runs, then reused for every footer request and for
     * the IFSC calls below.
     */
    var footerViewHolder: ExchangeReturnFooterViewHolder? = null
    /**
     * True only for the first onBindFooterView; it is handed to setData and then cleared, so later
     * rebinds pass false.
     */
    private var firstFooterBind = true

    init {
        filteredEntries.clear()
        // The mode picks one flag: with mIsReturned false only exchange entries are kept, with
        // true only return entries, so each entry is added at most once.
        for (entry in returnOrderItemDetails.selectedControllerConfirmedList) {
            if (entry.orderEntry.isExchangeItem && !mIsReturned) {
                filteredEntries.add(entry)
            }
            if (entry.orderEntry.isReturnItem && mIsReturned) {
                filteredEntries.add(entry)
            }
        }
    }

    override fun getBasicItemType(position: Int): Int {
        return position
    }

    override fun getBasicItemCount(): Int {
        return filteredEntries.size
    }

    override fun useHeader(): Boolean {
        return false
    }

    /**
     * A footer appears only in return mode with at least one kept entry; exchange mode or an empty
     * list gets none.
     */
    override fun useFooter(): Boolean {
        if (mIsReturned) {
            if (filteredEntries.size > 0) {
                return true
            }
        }
        return false
    }

    /**
     * The count is header (never used here) plus entries plus footer; for example, 3 return
     * entries give 4 items and 3 exchange entries give 3.
     */
    override fun getItemCount(): Int {
        var itemCountBehavior = 0
        if (useHeader()) {
            itemCountBehavior++
        }
        itemCountBehavior = getBasicItemCount() + itemCountBehavior
        if (useFooter()) {
            itemCountBehavior++
        }
        return itemCountBehavior
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExchangeReturnViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.exchange_return_items_list_row_verify, parent, false), returnOrderItemDetails, mapGifts)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A second create call returns the same holder, so the IFSC state lives in one instance.
        if (footerViewHolder == null) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.exchange_returns_itemslist_footer, parent, false)
            footerViewHolder = ExchangeReturnFooterViewHolder(activity, view, returnOrderItemDetails,mRefundOptionsCheckListener)
        }
        return footerViewHolder as ExchangeReturnFooterViewHolder
    }

    /**
     * Only the field changes: the rows and the kept holders keep the details they were built with,
     * and the footer sees the new value at its next bind through refundBreakUpView.
     */
    fun setReturnOrderItemDetails(returnOrderItemDetails: ReturnOrderItemDetails) {
        this.returnOrderItemDetails = returnOrderItemDetails
    }

    override fun onBindHeaderView(holder: RecyclerView.ViewHolder?, position: Int) {}

    /**
     * Gives false while no footer has been created.
     */
    fun isIfscCodeValid(): Boolean {
        return if (footerViewHolder != null) {
            footerViewHolder!!.validateIfscCodeValid()
        } else false
    }

    fun setIfscResponse(ifscResponse: IfscResponse?) {
        if (footerViewHolder != null) {
            footerViewHolder!!.setIfscResponse(ifscResponse)
        }
    }

    /**
     * The position indexes filteredEntries directly, because no header comes before the rows.
     */
    override fun onBindBasicItemView(baseholder: RecyclerView.ViewHolder?, position: Int) {
        val holder = baseholder as ExchangeReturnViewHolder
        val orderEntry: CartEntry =  filteredEntries[position].orderEntry
        holder.initOrderItems(orderEntry)
    }

    /**
     * The order matters: data is set first, then the refund break-up is drawn from the current
     * details, and only then is the first-bind flag cleared.
     */
    override fun onBindFooterView(viewholder: RecyclerView.ViewHolder?, position: Int) {
        val holder = viewholder as ExchangeReturnFooterViewHolder
        holder.setData(firstFooterBind)
        holder.refundBreakUpView(returnOrderItemDetails,activity)
        firstFooterBind = false
    }
}
