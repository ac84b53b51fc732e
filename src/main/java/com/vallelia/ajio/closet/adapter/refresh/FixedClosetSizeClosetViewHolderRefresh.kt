/*
 * Points the inherited size text view at the fixed-size row's own view, so the shared size-row
 * logic works on this layout.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener

class FixedClosetSizeClosetViewHolderRefresh(view: View, onSizeClickListener: OnSizeClickListener) :
    ClosetSizeViewHolderRefresh(view, onSizeClickListener) {

    init {
        // The cast throws if the id is absent or not a TextView.
        sizeTv = view.findViewById<View>(R.id.row_wishlist_fixed_size_tv) as TextView
    }

}
