package unnamed

import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

// Runs the select and resumes the builder's continuation with its result or failure without dispatching.
internal suspend fun <R> runSelectDo(selectBuilder: SelectBuilderImpl<R>) {
    val res =
        try {
            selectBuilder.doSelect()
        } catch (e: Throwable) {
            selectBuilder.cont.resumeUndispatchedWithException(e)
            // Returning here keeps the continuation from being resumed a second time with a
            // result.
            return
        }
    selectBuilder.cont.resumeUndispatched(res)
}
