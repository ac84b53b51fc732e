/*
 * Stores one captured HTTP transaction through Chucker's internal transaction repository; the
 * file-level suppression lets it reach those internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

internal suspend fun `access$insertHttpTransactionCoroutine`(transaction: HttpTransaction) {
    RepositoryProvider.transaction().insertTransaction(transaction)
}
