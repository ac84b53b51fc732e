/*
 * Shows a fixed list of SharedWithMe entries, each row using the same layout and a
 * SharedWithMeItemHolder wired to one shared click listener. At bind time it hands each entry's
 * shareProductExperience to the holder together with the adapter's current encryptedUuid.
 */
package com.vallelia.ajio.myaccount.sharedwithme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.myaccount.sharedwithme.adapter.viewholders.SharedWithMeItemHolder
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeItemClickListener

class SharedWithMeListAdapter(
        private val sharedWithMe: List<SharedWithMe>,
        private val sharedWithMeItemClickListener: SharedWithMeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed unchanged to every holder. setEncryptedUuid does not rebind rows, so rows already bound keep the
     * old value.
     */
    private var encryptedUuid: String = ""

    /**
     * Both branches yield the list size, so an empty list gives 0.
     */
    override fun getItemCount(): Int = if (sharedWithMe.isEmpty()) 0 else sharedWithMe.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SharedWithMeItemHolder) {
            val singleShareData = sharedWithMe[position].shareProductExperience
            // Throws NullPointerException for any entry whose shareProductExperience is null.
            holder.setData(singleShareData!!, encryptedUuid)
        }
    }

    /**
     * viewType is ignored because every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_shared_with_me_list_item,
                parent,
                false)
        return SharedWithMeItemHolder(view, sharedWithMeItemClickListener)
    }

    fun setEncryptedUuid(encryptedUuid: String) {
        this.encryptedUuid = encryptedUuid
    }
}
