/*
 * Holds the three text views of one size-instruction row, looked up once when the holder is
 * created so binding never searches the layout again.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

class SizeInstructionsViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {

    val tvCount: TextView = viewItem.findViewById(R.id.tv_count)
    val tvInstructionTitle: TextView = viewItem.findViewById(R.id.tv_instruction_title)
    val tvInstructionSize: TextView = viewItem.findViewById(R.id.tv_instruction_size)

}
