/*
 * Holds a paged stream of PendingPoints. loadPendingPoints builds it from AjioWalletPagingRepo
 * inside viewModelScope, and ppPagedList stays null until that coroutine has assigned it.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.services.data.ajiocash.PendingPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PendingPointsVM : ViewModel() {

    var ppPagedList: Flow<PagingData<PendingPoints>>? = null

    fun loadPendingPoints() {
        viewModelScope.launch {
            ppPagedList = AjioWalletPagingRepo.getPendingPoints()
        }
    }
}
