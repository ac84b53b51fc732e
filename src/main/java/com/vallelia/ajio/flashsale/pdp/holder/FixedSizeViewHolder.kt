/*
 * Fits the fixed-size row layout to SizeViewHolder: init points the inherited sizeLayout and
 * sizeTv fields at this row's own views.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class FixedSizeViewHolder constructor(view: View, onSizeClickListener: OnSizeClickListener):SizeViewHolder(view,onSizeClickListener) {

    init {
        sizeLayout = view.findViewById<View>(R.id.row_pdp_fixed_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_fixed_size_tv) as TextView
    }
}
