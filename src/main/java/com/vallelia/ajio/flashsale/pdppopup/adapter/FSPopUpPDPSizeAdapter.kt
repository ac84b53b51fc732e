/*
 * Binds a list of size entries, any of which may be null, into size chips for the flash-sale
 * product popup. Every view holder gets the same FSPopUpPDPListener, so a tap reports the chip's
 * list position back to one caller.
 */
package com.vallelia.ajio.flashsale.pdppopup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformSizeData
import com.vallelia.ajio.flashsale.pdppopup.listener.FSPopUpPDPListener
import com.vallelia.ajio.flashsale.pdppopup.viewholder.FSPopUpPDPSizeViewHolder

class FSPopUpPDPSizeAdapter(val sizeDataList: List<FlashPLPTransformSizeData?>,
                            val fsPopUpPDPListener: FSPopUpPDPListener) : RecyclerView.Adapter<FSPopUpPDPSizeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FSPopUpPDPSizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = inflater.inflate(R.layout.fs_pop_pdp_size_item, parent, false)
        return FSPopUpPDPSizeViewHolder(view, fsPopUpPDPListener)
    }

    override fun onBindViewHolder(holder: FSPopUpPDPSizeViewHolder, position: Int) {
        // Null entries are still counted by getItemCount but are skipped here, so setData is never
        // called for them.
        if (sizeDataList[position] != null) {
            holder.setData(position, sizeDataList[position]!!)
        }
    }

    override fun getItemCount(): Int {
        return sizeDataList.size
    }
}
