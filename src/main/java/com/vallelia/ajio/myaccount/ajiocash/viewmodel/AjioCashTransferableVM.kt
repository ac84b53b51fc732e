/*
 * Holds a paged stream of CreditActivityDetails for transferable cash. loadTransferableCash builds
 * it from AjioWalletPagingRepo inside viewModelScope, and itemPagedList stays null until then.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AjioCashTransferableVM : ViewModel() {

    var itemPagedList: Flow<PagingData<CreditActivityDetails>>? = null

    fun loadTransferableCash() {
        viewModelScope.launch {
            itemPagedList = AjioWalletPagingRepo.getTransferableCash()
        }
    }
}
