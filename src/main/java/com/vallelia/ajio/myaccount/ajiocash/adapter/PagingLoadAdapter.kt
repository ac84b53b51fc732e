/*
 * Supplies the load-state row that a PagingDataAdapter shows while pages load or fail. Each
 * LoadState is forwarded to the holder, which is built with the given error listener.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener
import com.vallelia.ajio.myaccount.ajiocash.viewholder.PagingLoadVH

class PagingLoadAdapter(private val errorListener : ErrorListener) : LoadStateAdapter<PagingLoadVH>(){
    override fun onBindViewHolder(holder: PagingLoadVH, loadState: LoadState) {
        holder.setData(loadState)
    }

    /**
     * Every load state uses the same layout, since the loadState argument plays no part in
     * choosing it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadVH {
        return PagingLoadVH(LayoutInflater.from(parent.context).inflate(R.layout.shimmer_ac_progress, parent, false),errorListener = errorListener)
    }
}
