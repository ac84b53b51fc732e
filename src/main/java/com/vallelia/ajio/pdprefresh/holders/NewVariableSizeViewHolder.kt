/*
 * Points the size layout and size label fields inherited from NewSizeViewHolder at the
 * variable-size row's own views, so whatever the parent does with those fields acts on this
 * layout.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack

/**
 * Binds the inherited size views to the variable-size row layout; the casts throw if either id is
 * missing.
 */
class NewVariableSizeViewHolder(view: View,
                                onSizeClickListener: OnSizeClickListener,
                                rowWidthCallBack: RowWidthCallBack,
                                pdpInfoProvider: PDPInfoProvider,
                                isFromPopup: Boolean = false) : NewSizeViewHolder(view, onSizeClickListener, rowWidthCallBack, pdpInfoProvider, isFromPopup) {

    /**
     * Runs after the NewSizeViewHolder constructor has finished, so these two assignments replace
     * whatever the parent set for the same fields.
     */
    init {
        // Both lookups are cast without a null check, so this layout must contain both ids.
        sizeLayout = view.findViewById<View>(R.id.row_pdp_variable_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_variable_size_tv) as TextView
    }
}
