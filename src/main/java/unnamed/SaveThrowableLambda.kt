/*
 * Coroutine body that saves one recorded throwable through the repository provider's throwable
 * repository.
 */
package unnamed

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a throwable record through the throwable repository.
 */
class SaveThrowableLambda(@JvmField val throwable: RecordedThrowable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is looked up on each run, not held by this class.
        RepositoryProvider.throwable().saveThrowable(throwable)
    }
}
