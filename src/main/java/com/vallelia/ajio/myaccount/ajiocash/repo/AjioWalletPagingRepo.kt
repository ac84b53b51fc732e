/*
 * Builds Paging 3 flows for the wallet ledger screens. Each getter wraps a new Pager around one
 * data source, and all of them share the API client held by this object. The signed-in user is
 * read each time a source is created. Every flow except spend history adds a blank,
 * default-constructed item as a header. Each call starts an independent pager, so callers should
 * collect the returned Flow rather than calling again per recomposition or rebind.
 */
package com.vallelia.ajio.myaccount.ajiocash.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.myaccount.ajiocash.datasource.ActivePointDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.AjioCashDetailDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.AjioWalletPagingConstants
import com.vallelia.ajio.myaccount.ajiocash.datasource.CommonLedgerDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.PendingPointDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.SpendHistoryDataSource
import com.vallelia.ajio.myaccount.ajiocash.listener.WalletChangeListener
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.services.data.ajiocash.PendingPoints
import com.vallelia.ajio.services.data.ajiocash.SpendHistory
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.AjioCashApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object AjioWalletPagingRepo {

    val ajioCashApi: AjioCashApi = AjioApiConnector.getAjioCashApi()
    /**
     * Returns the same client instance as ajioCashApi rather than resolving a new one.
     */
    val cashApi: AjioCashApi get() = ajioCashApi
    /**
     * The API client is resolved once, on first access to this object, so the application context
     * must already exist then; the session is the one signed in when a source is made.
     */
    val userInformation: UserInformation get() = UserInformation.getInstance(AJIOApplication.getContext())

    /**
     * Unlike the other getters, no header is inserted here, so every item comes from the data
     * source.
     */
    fun getSpendHistory(): Flow<PagingData<SpendHistory>> {
            val config = PagingConfig(pageSize = AjioWalletPagingConstants.PAGE_SIZE)
            // Paging calls this factory on every refresh or invalidation, so each new source reads
            // userInformation again instead of keeping the first session.
            val pager = Pager(
                    config = config,
                    pagingSourceFactory = { SpendHistoryDataSource(ajioCashApi, userInformation) }
            )
            return pager.flow
        }

    fun getActivePoints(): Flow<PagingData<ActivePoints>> {
            val config = PagingConfig(pageSize = AjioWalletPagingConstants.PAGE_SIZE)
            val pager = Pager(
                    config = config,
                    pagingSourceFactory = { ActivePointDataSource(ajioCashApi, userInformation) }
            )
            // With SOURCE_COMPLETE, the header is added only once the source reports there is
            // nothing to load before its first page. The header is an empty ActivePoints built
            // here, not a row returned by the API.
            return pager.flow
                    .map { it.insertHeaderItem(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE, item = ActivePoints()) }
        }

    /**
     * The callback may be null. It is passed unchanged to each new CommonLedgerDataSource, and
     * this method never invokes it itself.
     */
    fun getCommonLedger(callBack: WalletChangeListener?): Flow<PagingData<ActivePoints>> {
        val config = PagingConfig(pageSize = AjioWalletPagingConstants.PAGE_SIZE)
        val pager = Pager(
                config = config,
                pagingSourceFactory = { CommonLedgerDataSource(ajioCashApi, userInformation, callBack) }
        )
        return pager.flow.map { it.insertHeaderItem(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE, item = ActivePoints()) }
    }

    /**
     * Uses the same source type and header as getActivePoints, but passes the source an extra
     * string argument.
     */
    fun getNonTransferableCash(): Flow<PagingData<ActivePoints>> {
            val config = PagingConfig(pageSize = AjioWalletPagingConstants.PAGE_SIZE)
            val pager = Pager(
                    config = config,
                    pagingSourceFactory = { ActivePointDataSource(ajioCashApi, userInformation, "AJIO_CASH_NT") }
            )
            return pager.flow
                    .map { it.insertHeaderItem(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE, item = ActivePoints()) }
        }

    /**
     * Same pattern as the point ledgers, with a blank PendingPoints as the header.
     */
    fun getPendingPoints(): Flow<PagingData<PendingPoints>> {
            val config = PagingConfig(pageSize = AjioWalletPagingConstants.PAGE_SIZE)
            val pager = Pager(
                    config = config,
                    pagingSourceFactory = { PendingPointDataSource(ajioCashApi, userInformation) }
            )
            return pager.flow
                    .map { it.insertHeaderItem(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE, item = PendingPoints()) }
        }

    fun getTransferableCash(): Flow<PagingData<CreditActivityDetails>> {
            // Uses a fixed page size of 5 instead of the shared constant. With Paging defaults,
            // the first load asks for 15 items (three pages), later loads ask for 5, and
            // prefetching starts within 5 items of either edge.
            val config = PagingConfig(pageSize = 5)
            val pager = Pager(
                    config = config,
                    pagingSourceFactory = { AjioCashDetailDataSource(ajioCashApi, userInformation) }
            )
            return pager.flow
                    .map { it.insertHeaderItem(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE, item = CreditActivityDetails()) }
        }
}
