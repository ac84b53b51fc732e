/*
 * Connects a fixed-size row layout to SizeViewHolder by filling the base class's sizeLayout and
 * sizeTv fields from this row's views, and passes the size-click listener to the base constructor
 * unchanged.
 */
package com.vallelia.ajio.pdp.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class FixedSizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener)
    : SizeViewHolder(view, onSizeClickListener) {
    init {
        // These casts throw if the inflated row lacks these ids or they are other view types.
        sizeLayout = view.findViewById<View>(R.id.row_pdp_fixed_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_fixed_size_tv) as TextView
    }
}
