/*
 * Suspends while Chucker's internal transaction repository deletes all stored transactions; the
 * suppression permits that internal access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

class DeleteAllTransactionsAction {
  public suspend fun run() {
    val transactionRepo = RepositoryProvider.transaction()
    transactionRepo.deleteAllTransactions()
  }
}
