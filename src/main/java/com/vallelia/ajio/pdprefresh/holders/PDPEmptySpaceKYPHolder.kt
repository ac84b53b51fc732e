/*
 * Holds only the root view of an empty spacer row, with nothing else to bind.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class PDPEmptySpaceKYPHolder : EpoxyHolder() {
    lateinit var rootView: View

    override fun bindView(itemView: View) {
        rootView = itemView
    }
}
