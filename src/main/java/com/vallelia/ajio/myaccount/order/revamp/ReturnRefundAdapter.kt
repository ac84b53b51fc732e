/*
 * Shows a list of image strings, one item_image row each, and hands each string to
 * ImageViewHolder. A null list gives zero rows.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ImageViewHolder

class ReturnRefundAdapter(val images: List<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // onCreateViewHolder only creates ImageViewHolder, so every bound row passes this check.
      if (holder is ImageViewHolder) {
         holder.setData(images?.get(position))
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
      return ImageViewHolder(view)
   }

   override fun getItemCount(): Int {
      return images?.size ?: 0
   }
}
