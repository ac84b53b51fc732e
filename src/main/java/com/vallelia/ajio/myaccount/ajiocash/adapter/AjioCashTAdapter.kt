/*
 * Shows CreditActivityDetails pages in two kinds of row: position 0 always gets the info row, and
 * every other position gets a transaction row. onCreateViewHolder picks the layout and holder by
 * view type, and onBindViewHolder binds by holder class. Transaction rows get their item and
 * position, and the info row gets the transferable label and transferableCash. The constructor's
 * listeners are handed to the holders: the transfer listener goes to the info row, and the order
 * and status listeners go to transaction rows.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.BankTransferStatusClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.TransferToBankClickListener
import com.vallelia.ajio.myaccount.ajiocash.viewholder.ACInfoViewHolder
import com.vallelia.ajio.myaccount.ajiocash.viewholder.AjioCashTViewHolder
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.utility.UiUtils

/**
 * Paged list of transferable AJIO cash, with the info row (balance and "transfer to bank") in
 * front of the transaction rows.
 */
class AjioCashTAdapter(
    private val orderClickListener: OrderClickListener,
    private val viewDetailsClickListener: BankTransferStatusClickListener,
    private val transferToBankClickListener: TransferToBankClickListener?
) : PagingDataAdapter<CreditActivityDetails, RecyclerView.ViewHolder>(diffCallback) {

    /** The transferable balance the info row shows; null until the wallet is known. */
    var transferableCash: Float? = null

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CreditActivityDetails>() {
            // Entries match by returnReferenceid and count as unchanged when equals holds.
            override fun areItemsTheSame(oldItem: CreditActivityDetails, newItem: CreditActivityDetails): Boolean =
                oldItem.returnReferenceid == newItem.returnReferenceid

            override fun areContentsTheSame(oldItem: CreditActivityDetails, newItem: CreditActivityDetails): Boolean =
                oldItem == newItem
        }

        private const val TYPE_T = 1
        private const val TYPE_T_INFO = 2
    }

    /**
     * For example, positions 0, 1 and 2 map to TYPE_T_INFO, TYPE_T and TYPE_T.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_T_INFO else TYPE_T

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The info row reads transferableCash only when it is bound. Assigning the field
        // afterwards does not rebind the row by itself.
        when (holder) {
            is AjioCashTViewHolder -> holder.setData(getItem(position), position)
            is ACInfoViewHolder -> holder.setData(UiUtils.getString(R.string.cash_transferable_text), true, transferableCash)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_T_INFO) {
            // transferToBankClickListener may be null and is passed to the holder unchanged.
            ACInfoViewHolder(inflater.inflate(R.layout.row_ac_t_nt, parent, false), transferToBankClickListener)
        } else {
            AjioCashTViewHolder(inflater.inflate(R.layout.row_ac_t, parent, false), orderClickListener, viewDetailsClickListener)
        }
    }
}
