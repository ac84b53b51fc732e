/*
 * Pages credit activity details through BaseListAdapter with a diff callback and can show a
 * progress footer at the end. getItemViewType compares the static page counters of
 * AjioCashDetailDataSource to decide whether the last position uses the footer layout, and
 * onCreateViewHolder picks the holder from that type. Only detail holders are bound to data, and
 * they forward events to the CashDetailAdapterListener.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.CashDetailAdapterListener
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashDetailDataSource
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import unnamed.BaseListAdapter
import unnamed.DiffHelper

/**
 * Adapter for credit activity details, with a footer row while more pages remain.
 *
 */
class AjioCashDetailAdapter(listener: CashDetailAdapterListener) : BaseListAdapter<CreditActivityDetails, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    private val listener: CashDetailAdapterListener

    init {
        this.listener = listener
    }

    /**
     * Every position except the last is a body row. The last position is a footer only while
     * CURRENT_PAGE is below NO_OF_PAGES. For example, with 20 items on page 1 of 3, position 19 is
     * FOOTER; on page 3 of 3 it is BODY.
     */
    override fun getItemViewType(position: Int): Int =
            if (position != itemCount - 1 || AjioCashDetailDataSource.CURRENT_PAGE >= AjioCashDetailDataSource.NO_OF_PAGES)
                BODY
            else
                FOOTER

    /**
     * Any view type other than BODY inflates the footer layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        BODY -> {
            val view = LayoutInflater.from(group.context).inflate(
                    R.layout.ajio_cash_detail_listitem_row, group, false)
            AjioCashDetailViewHolder(view, listener)
        }
        else -> {
            val view = LayoutInflater.from(group.context).inflate(
                    R.layout.credit_list_footer, group, false)
            AjioCashDetailProgressHolder(view)
        }
    }

    /**
     * Footer holders have nothing to bind, so only AjioCashDetailViewHolder gets an item.
     */
    override fun onBindViewHolder(creditViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (creditViewHolder is AjioCashDetailViewHolder) {
            val creditActivityDetails = getItem(position)
            creditViewHolder.setData(creditActivityDetails!!)
        }

    }

    companion object {
        private const val FOOTER = 1
        private const val BODY = 2
        @JvmField
        val DIFF_CALLBACK = object : DiffHelper.ItemCallback<CreditActivityDetails>() {
            override fun areItemsTheSame(oldCreditActivityDetails: CreditActivityDetails,
                                         newCreditActivityDetails: CreditActivityDetails): Boolean = oldCreditActivityDetails.returnReferenceid == newCreditActivityDetails.returnReferenceid


            override fun areContentsTheSame(oldCreditActivityDetails: CreditActivityDetails,
                                            newCreditActivityDetails: CreditActivityDetails): Boolean = oldCreditActivityDetails == newCreditActivityDetails

        }
    }
}
