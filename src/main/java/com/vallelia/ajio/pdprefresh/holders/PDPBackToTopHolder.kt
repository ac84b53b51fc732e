/*
 * Epoxy holder for the back-to-top row: bindView keeps the row view, and setBackToTopView attaches
 * a click listener to it, so setBackToTopView must run after bindView.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter

@StabilityInferred(parameters = 0)
class PDPBackToTopHolder(
    val pdpInfoSetter: PDPInfoSetter
) : EpoxyHolder() {
	private lateinit var parentView: View
    override fun bindView(itemView: View) {
        parentView = itemView
    }

    fun setBackToTopView() {
        parentView.setOnClickListener {
        }
    }

}
