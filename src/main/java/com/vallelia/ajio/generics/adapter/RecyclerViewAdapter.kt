/*
 * Shows a nullable list of mixed objects in a RecyclerView: ItemType picks each object's view
 * type, and that value comes back to ViewHolderFactory as the layout id to inflate and bind.
 */
package com.vallelia.ajio.generics.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.generics.factory.ViewHolderFactory
import com.vallelia.ajio.generics.listener.IClickListener
import com.vallelia.ajio.generics.utils.ItemType

class RecyclerViewAdapter(private var items: List<Any>?, private val clickListener: IClickListener? = null, private val customListener: Any?=null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   private val itemType: ItemType = ItemType()

   override fun getItemViewType(position: Int): Int {
      // Without a list the type is -1; getItemCount is 0 then, so no position should reach here.
      val list = items ?: return -1
      return itemType.getItemType(list[position])
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      ViewHolderFactory.bindViewHolder(position, getItemViewType(position), holder, items?.get(position))
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolderFactory.getViewHolder(viewType, parent, clickListener, customListener)

   fun updateData(list: List<Any>?) {
      // Swaps the list and redraws every row, whatever changed.
      items = list
      notifyDataSetChanged()
   }

   override fun getItemCount(): Int = items?.size ?: 0
}
