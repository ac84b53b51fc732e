/*
 * Epoxy model for one chip in the row of selected filters, showing the filter's value and a close
 * icon. bind hands the current filter and the listener to the holder. A tap on the close icon
 * reports that filter through selectedFilterClose.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener

@EpoxyModelClass
abstract class FSPLPSelectedFilterItemView(val fsPLPListener: FlashPLPListener)
    : EpoxyModelWithHolder<FSPLPSelectedFilterItemView.FSPLPSelectedFilterItemViewHolder>() {

  @EpoxyAttribute
  var filter: FSSelectedFilter? = null

  class FSPLPSelectedFilterItemViewHolder : EpoxyHolder() {

    lateinit var filterName: TextView
    lateinit var filterClose: ImageView

    /**
     * Looks up both views once when the holder is created, so later binds only set text and
     * listeners.
     */
    override fun bindView(itemView: View) {
      filterName = itemView.findViewById<TextView>(R.id.filterName)
      filterClose = itemView.findViewById<ImageView>(R.id.filterClose)
    }

    /**
     * Rebinds the click listener each time so it captures the current filter. A null filter leaves
     * the text empty and its close tap does nothing.
     */
    fun setData(filter: FSSelectedFilter?, fsPLPListener: FlashPLPListener) {
      filterName.text = filter?.value
      filterClose.setOnClickListener {
        filter?.let { fsPLPListener.selectedFilterClose(it) }
      }
    }
  }

  /**
   * Runs on each rebind, so a recycled holder always shows this model's filter rather than a
   * previous one.
   */
  override fun bind(holder: FSPLPSelectedFilterItemViewHolder) {
    super.bind(holder)
    holder.setData(filter, fsPLPListener)
  }

  /**
   * Only calls super. The close listener stays set until the next bind replaces it.
   */
  override fun unbind(holder: FSPLPSelectedFilterItemViewHolder) {
    super.unbind(holder)
  }

  override fun getDefaultLayout(): Int {
    return R.layout.fs_plp_selected_filter_item
  }
}
