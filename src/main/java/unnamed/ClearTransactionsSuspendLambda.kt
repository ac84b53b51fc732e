/*
 * Suspending helper that deletes every stored transaction through Chucker's internal repository
 * provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

suspend fun clearTransactions() {
    val transaction = RepositoryProvider.transaction()
    transaction.deleteAllTransactions()
}
