/*
 * Wraps a sale toolbar row: SaleToolbarUtil is built and its toolbar set up once per holder, and
 * setData only refreshes the sub-header on each bind.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.utility.LuxeSaleToolbarListener
import com.vallelia.ajio.utility.SaleToolbarUtil

class LuxePLPSaleVH(itemView: View, luxeSaleToolbarListener: LuxeSaleToolbarListener): RecyclerView.ViewHolder(itemView) {

    val saleToolbarUtil = SaleToolbarUtil(itemView, luxeSaleToolbarListener, true)

    init {
        saleToolbarUtil.setToolbar()
    }

    fun setData(){
        saleToolbarUtil.setSubHeaderUI()
    }
}
