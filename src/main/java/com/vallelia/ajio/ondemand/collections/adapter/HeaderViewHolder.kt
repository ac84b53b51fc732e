/*
 * Wraps a ready-made header view as a RecyclerView row; it binds nothing itself.
 */
package com.vallelia.ajio.ondemand.collections.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
