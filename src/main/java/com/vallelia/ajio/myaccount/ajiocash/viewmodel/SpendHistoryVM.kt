/*
 * Holds a paged stream of SpendHistory. loadSpendHistory builds it inside viewModelScope through a
 * reference to the AjioWalletPagingRepo object, and spPagedList stays null until that coroutine
 * assigns it.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.services.data.ajiocash.SpendHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SpendHistoryVM : ViewModel() {
    var spPagedList: Flow<PagingData<SpendHistory>>? = null
    private val ajioWalletPagingRepo = AjioWalletPagingRepo

    fun loadSpendHistory() {
        viewModelScope.launch {
            spPagedList = ajioWalletPagingRepo.getSpendHistory()
        }
    }
}
