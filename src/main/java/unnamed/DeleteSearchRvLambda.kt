package unnamed

import kotlinx.coroutines.CoroutineScope

/** Removes a search's recently-viewed entry, if there is one (deleteSearchEntry). */
class DeleteSearchRvLambda(private val searchText: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteSearchEntry(searchText)
    }
}
