/*
 * Shows a footer row only while a page is loading and hides it otherwise. An error state also
 * calls the listener, and it does so on every bind that sees an error.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener

class PagingLoadVH(view: View, private val errorListener: ErrorListener) :
    RecyclerView.ViewHolder(view) {
    /**
     * A not-loading state hides the row without notifying anyone.
     */
    fun setData(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            if (loadState is LoadState.Error) {
                errorListener.onError()
            }
        }
    }
}
