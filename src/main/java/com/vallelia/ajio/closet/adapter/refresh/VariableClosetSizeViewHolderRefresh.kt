/*
 * Reuses the parent closet size holder but points sizeTv at the variable-size text view. The init
 * block runs after the parent constructor, so it replaces whatever sizeTv the parent assigned.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class VariableClosetSizeViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) :
    ClosetSizeViewHolderRefresh(view, onSizeClickListener) {

    init {
        sizeTv = view.findViewById<View>(R.id.row_wishlist_variable_size_tv) as TextView
    }
}
