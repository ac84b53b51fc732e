/*
 * Suspends while deleting every stored throwable record through Chucker's throwable repository.
 */
package unnamed

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

private suspend fun applyDeleteAllAction() {
    val throwableRepository = RepositoryProvider.throwable()
    throwableRepository.deleteAllThrowables()
}
