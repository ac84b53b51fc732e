/*
 * Renders one size chip from its state code. It sets the label, adds or removes the tap callback,
 * and then picks a text color and background. States 1003 and 1006 get no click listener, so only
 * the other states report taps through FSPopUpPDPListener.
 */
package com.vallelia.ajio.flashsale.pdppopup.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformSizeData
import com.vallelia.ajio.flashsale.pdppopup.listener.FSPopUpPDPListener
import com.vallelia.ajio.utility.UiUtils

class FSPopUpPDPSizeViewHolder(view: View, val fsPopUpPDPListener: FSPopUpPDPListener) : RecyclerView.ViewHolder(view) {

    private val sizeTextView: TextView = view.findViewById(R.id.fsPopUpPDPSize)

    fun setData(position: Int, flashPLPTransformSizeData: FlashPLPTransformSizeData) {
        sizeTextView.text = flashPLPTransformSizeData.size

        // out-of-stock sizes (1003, 1006) are not clickable
        if (flashPLPTransformSizeData.state == 1003 || flashPLPTransformSizeData.state == 1006) {
            sizeTextView.setOnClickListener(null)
        } else {
            // The lambda captures the position given at bind time, so the callback reports the
            // index the item had when it was last bound.
            sizeTextView.setOnClickListener { fsPopUpPDPListener.sizeClickListener(position) }
        }

        // The default color is set before the when so that a recycled view that last showed a
        // selected state does not keep white text.
        sizeTextView.setTextColor(UiUtils.getColor(R.color.color_4b4b4b))
        // A state outside 1001 to 1006 falls into the empty else and leaves whatever background
        // the view already had.
        when (flashPLPTransformSizeData.state) {
            // unselected
            1001 -> sizeTextView.setBackgroundResource(R.drawable.disselected_size_shape_drawable)
            // selected
            1002 -> {
                sizeTextView.setTextColor(UiUtils.getColor(R.color.white))
                sizeTextView.setBackgroundResource(R.drawable.selected_size_shape_drawable)
            }
            // out of stock
            1003 -> sizeTextView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable)
            // unselected, one-size style
            1004 -> sizeTextView.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size)
            // selected, one-size style
            1005 -> {
                sizeTextView.setTextColor(UiUtils.getColor(R.color.white))
                sizeTextView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size)
            }
            // out of stock, one-size style
            1006 -> sizeTextView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size)
            else -> {

            }
        }
    }
}
