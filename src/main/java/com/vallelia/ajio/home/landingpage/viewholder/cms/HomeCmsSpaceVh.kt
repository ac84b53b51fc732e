/*
 * Holds a row with no binding logic; the inflated view alone decides what is shown.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class HomeCmsSpaceVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
   private val rootView = itemView
}
