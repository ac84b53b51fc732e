/*
 * Holds two paged streams of ActivePoints, the common ledger and the non-transferable cash list.
 * Each stream is built by AjioWalletPagingRepo inside viewModelScope and stored in a public field
 * that the screen collects.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.vallelia.ajio.myaccount.ajiocash.listener.WalletChangeListener
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletPagingRepo
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ACNonTransferableVM : ViewModel() {

    var commonLedgerPagedList: Flow<PagingData<ActivePoints>>? = null
    var acNTPagedList: Flow<PagingData<ActivePoints>>? = null
    /**
     * The listener goes to the repo as given. commonLedgerPagedList stays null until the launched
     * coroutine assigns it.
     */
    fun loadCommonLedger(walletChangeListener: WalletChangeListener?) {
        viewModelScope.launch {
            commonLedgerPagedList = AjioWalletPagingRepo.getCommonLedger(walletChangeListener)
        }
    }

    fun loadNTCash() {
        viewModelScope.launch {
            acNTPagedList = AjioWalletPagingRepo.getNonTransferableCash()
        }
    }
}
