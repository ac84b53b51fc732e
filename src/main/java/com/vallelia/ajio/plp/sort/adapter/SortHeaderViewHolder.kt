/*
 * Holds the static sort header row, which binds no data.
 */
package com.vallelia.ajio.plp.sort.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SortHeaderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
