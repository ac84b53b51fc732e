/*
 * Wraps a row view without binding any data or handling clicks, so nothing in it changes per
 * position.
 */
package com.vallelia.ajio.flashsale.home.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
