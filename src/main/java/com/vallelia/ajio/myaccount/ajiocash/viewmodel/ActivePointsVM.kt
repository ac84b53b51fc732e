/*
 * Holds a paged stream of ActivePoints from AjioWalletPagingRepo. loadActivePoints builds it
 * inside viewModelScope, and apPagedList stays null until that coroutine has run.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ActivePointsVM : ViewModel() {

    var apPagedList: Flow<PagingData<ActivePoints>>? = null

    fun loadActivePoints() {
        viewModelScope.launch {
            apPagedList = AjioWalletPagingRepo.getActivePoints()
        }
    }
}
