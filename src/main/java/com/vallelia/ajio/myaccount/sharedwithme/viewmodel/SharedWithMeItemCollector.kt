/*
 * Passes each single SharedWithMe downstream only after operateOnEachSharedWithMe has filled in
 * its decrypted sender fields and expiry flag and dropped its deleted products.
 */
package com.vallelia.ajio.myaccount.sharedwithme.viewmodel

import com.vallelia.ajio.data.database.entity.SharedWithMe

import kotlinx.coroutines.flow.FlowCollector

class SharedWithMeItemCollector(private val collector: FlowCollector<SharedWithMe>, private val viewModel: SharedWithMeViewModel) : FlowCollector<SharedWithMe> {
    override suspend fun emit(value: SharedWithMe) {
        viewModel.operateOnEachSharedWithMe(value)
        collector.emit(value)
    }
}
