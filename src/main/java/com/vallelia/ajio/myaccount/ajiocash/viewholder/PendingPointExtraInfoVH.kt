/*
 * Binds the row that holds the terms-and-conditions area and forwards taps on it to the
 * pending-points listener.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.PendingPointListener

class PendingPointExtraInfoVH(
    itemView: View,
    val pendingPointListener: PendingPointListener
) : RecyclerView.ViewHolder(itemView) {
  private val tncContainer: View = itemView.findViewById(R.id.tnc_container)
  /**
   * Each call replaces the previous listener, so repeated binds don't stack handlers.
   */
  fun setData() {
    tncContainer.setOnClickListener {
      pendingPointListener.onTnCClick()
    }
  }
}
