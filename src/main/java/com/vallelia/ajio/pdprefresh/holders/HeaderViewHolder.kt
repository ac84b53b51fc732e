/*
 * Declares a bare RecyclerView holder that only wraps a header view.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
