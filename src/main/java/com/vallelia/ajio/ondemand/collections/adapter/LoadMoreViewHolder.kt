/*
 * Holds the inflated load-more footer row; it binds no data.
 */
package com.vallelia.ajio.ondemand.collections.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
