/*
 * Holds a size option shown in a fixed-size layout. It reuses all binding and click handling of
 * NewSizeViewHolder and only points its size views at different layout ids. isFromPopup defaults
 * to false when not given.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack

class NewFixedSizeViewHolder(view: View,
                             onSizeClickListener: OnSizeClickListener,
                             rowWidthCallBack: RowWidthCallBack,
                             pdpInfoProvider: PDPInfoProvider,
                             isFromPopup: Boolean = false) : NewSizeViewHolder(view, onSizeClickListener, rowWidthCallBack, pdpInfoProvider, isFromPopup) {
    /**
     * Kotlin runs the superclass constructor first, so these assignments replace any values it
     * gave sizeLayout and sizeTv.
     */
    init {
        sizeLayout = view.findViewById<View>(R.id.row_pdp_fixed_size_layout) as LinearLayout
        sizeTv = view.findViewById<View>(R.id.row_pdp_fixed_size_tv) as TextView
    }
}
