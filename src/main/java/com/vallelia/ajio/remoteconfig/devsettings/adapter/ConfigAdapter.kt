/*
 * RecyclerView adapter that lists config entries, highlights the current search text in each row
 * and forwards row taps to the given listener. update replaces the whole list and redraws it,
 * while updatePosition swaps in one changed entry and redraws only that row.
 */
package com.vallelia.ajio.remoteconfig.devsettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.remoteconfig.R
import com.vallelia.ajio.remoteconfig.devsettings.Data
import com.vallelia.ajio.remoteconfig.devsettings.ItemClickListener

class ConfigAdapter(private val layoutInflater: LayoutInflater, private val itemClickListener: ItemClickListener)
    : RecyclerView.Adapter<ConfigVH>() {
    private val items: ArrayList<Data> = ArrayList()
    private var searchText = ""
    fun update(searchText: String?, updatedList: Collection<Data>) {
        // A null query keeps the previous one, so refreshing the list does not clear the
        // highlight.
        if (searchText != null) {
            this.searchText = searchText
        }
        items.clear()
        items.addAll(updatedList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so later updates change what callers hold.
     */
    val dataList:
            List<Data>
        get() = items

    /**
     * Position must lie within the current list, or removeAt throws.
     */
    fun updatePosition(position: Int, data: Data) {
        items.removeAt(position)
        items.add(position, data)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ConfigVH, position: Int) {
        holder.searchText = searchText
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigVH {
        // The holder is given the query current at creation time; each bind gives it the current one.
        return ConfigVH(layoutInflater.inflate(R.layout.list_item, null), itemClickListener, searchText)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
