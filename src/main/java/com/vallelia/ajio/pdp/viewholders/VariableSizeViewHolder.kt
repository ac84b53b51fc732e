/*
 * Binds a variable-size row: the view and click listener go to SizeViewHolder, and the inherited
 * size fields point at this row's container and label.
 */
package com.vallelia.ajio.pdp.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class VariableSizeViewHolder(view: View, onSizeClickListener: OnSizeClickListener) : SizeViewHolder(view, onSizeClickListener) {

    init {
        // Both casts are to non-null types, so a missing or wrongly typed view throws when the
        // holder is built.
        sizeLayout = view.findViewById<View>(R.id.row_pdp_variable_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_variable_size_tv) as TextView
    }
}
