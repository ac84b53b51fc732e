/*
 * Binds each entry of the filter list to a row of the fs_plp_filter_item layout. Every holder gets
 * the same listener, so a tap can be reported by its position. The list is shared with its owner,
 * so the owner must notify this adapter after changing it.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterDataValues
import com.vallelia.ajio.flashsale.plp.listener.FSPLPFilterListener
import com.vallelia.ajio.flashsale.plp.viewholder.FSPLPFilterViewHolder

class FSPLPFilterAdapter(val filterList: MutableList<FSPLPFilterDataValues>,
                         val fsPLPFilterListener: FSPLPFilterListener)
	: RecyclerView.Adapter<FSPLPFilterViewHolder>() {

	override fun onBindViewHolder(holder: FSPLPFilterViewHolder, position: Int) {
		// The position is passed along so a tap can be mapped back to the same index in
		// filterList.
		holder.setData(filterList.get(position), position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FSPLPFilterViewHolder {
		val view: View = LayoutInflater.from(parent.context)
				.inflate(R.layout.fs_plp_filter_item, parent,false)

		return FSPLPFilterViewHolder(view, fsPLPFilterListener)
	}

	override fun getItemCount(): Int {
		return filterList.size
	}

}
