/*
 * Connects the shared size-binding logic to the variable-size row layout by filling sizeLayout and
 * sizeTv from its views as soon as the holder is built.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class VariableSizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener) : SizeViewHolder(view,onSizeClickListener) {
    init {
        sizeLayout = view.findViewById<View>(R.id.row_pdp_variable_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_variable_size_tv) as TextView
    }
}
