/*
 * Shows a numbered list of size-fit instructions in a RecyclerView. setData replaces the adapter's
 * whole list and redraws it. onBindViewHolder fills each row with its 1-based number, the
 * attribute value and a "To fit " title, then tints the number badge. The tint is the item's own
 * colour code, or else the entry for that row position in PDPUtils' size-instruction colour map.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.pdprefresh.data.SizeInstructionModel

class SizeInstructionsAdapter : RecyclerView.Adapter<SizeInstructionsViewHolder>() {
    private val items = ArrayList<SizeInstructionModel>()

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list don't show until setData is called again.
     */
    fun setData(list: List<SizeInstructionModel>) {
        items.clear()
        items.addAll(list)
        // Every row may have changed, so the whole list is redrawn rather than single items.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SizeInstructionsViewHolder, position: Int) {
        val listItem = items[position]
        val instructionTitle = "To fit " + listItem.attributeName
        // Numbering starts at 1, so position 0 shows "1".
        holder.tvCount.text = (position + 1).toString()
        holder.tvInstructionSize.text = listItem.attributeValue
        holder.tvInstructionTitle.text = instructionTitle
        // Fall back to the default colour for this position when the item has none
        val colorCode = listItem.colorCode
            ?: PDPUtils.instance.getSizeInstructionColorMap()[position]
        // Color.parseColor expects a form such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it can't parse.
        holder.tvCount.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeInstructionsViewHolder {
        return SizeInstructionsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_new_size_instruction, parent, false)
        )
    }

    override fun getItemCount() = items.size
}
