/*
 * Compares two Subcomponent lists for DiffUtil. Items match by idUnique, and matched items count
 * as unchanged when their resources are equal. Every changed item gets the payload [VALUE], which
 * PagerAdapter treats as a non-empty payload.
 */
package com.vallelia.ajio.fleek.stories.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class PagerDiffUtil(private val oldList: List<Subcomponent?>, private val newList: List<Subcomponent?>) : DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null entries match because null equals null.
        return oldList.get(oldItemPosition)?.idUnique == newList.get(newItemPosition)?.idUnique
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition)?.resources == newList.get(newItemPosition)?.resources
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return listOf(PayloadKey.VALUE)
    }

    enum class PayloadKey {VALUE }
}
