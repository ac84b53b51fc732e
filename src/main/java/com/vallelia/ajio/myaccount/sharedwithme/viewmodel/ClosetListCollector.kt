/*
 * Filters each list from the upstream flow before passing it on: records with a share experience
 * go through operateOnEachSharedWithMe, and are then removed in place if their link has expired or
 * no undeleted products remain. Records without a share experience pass through untouched.
 */
package com.vallelia.ajio.myaccount.sharedwithme.viewmodel

import com.vallelia.ajio.data.database.entity.SharedWithMe

import kotlinx.coroutines.flow.FlowCollector

class ClosetListCollector(private val collector: FlowCollector<List<SharedWithMe>>, private val viewModel: SharedWithMeViewModel) : FlowCollector<List<SharedWithMe>> {
    override suspend fun emit(value: List<SharedWithMe>) {
        val mutableValue: MutableList<SharedWithMe> = value as MutableList<SharedWithMe>
        // Walking from the end means removeAt never shifts an index that has not been visited yet.
        for (i in mutableValue.size - 1 downTo 0) {
            val sw = mutableValue[i]
            sw.shareProductExperience?.let {
                viewModel.operateOnEachSharedWithMe(sw)
                if (sw.shareProductExperience!!.isLinkExpired) {
                    mutableValue.removeAt(i)
                } else if (sw.productsShared.size == 0) {
                    mutableValue.removeAt(i)
                }
            }
        }
        collector.emit(mutableValue)
    }
}
