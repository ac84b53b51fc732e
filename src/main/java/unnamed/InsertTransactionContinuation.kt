/*
 * Holds the state of a suspended HttpTransactionDatabaseRepository.insertTransaction call: the
 * transaction, the latest result and the step reached. invokeSuspend calls insertTransaction again
 * with this object. The file-level Suppress lets it reach internal Chucker types and make the
 * unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.repository.HttpTransactionDatabaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InsertTransactionContinuation(
    val repository: HttpTransactionDatabaseRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var transaction: HttpTransaction? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the saved step in the low bits. For example, label 1 becomes
        // -2147483647.
        label = (label or Int.MIN_VALUE)
        // Re-enters insertTransaction with this continuation so it resumes from the saved label
        val insert: suspend (HttpTransaction) -> Unit = repository::insertTransaction
        return (insert as Function2<HttpTransaction?, Continuation<Any?>, Any?>).invoke(transaction, this)
    }
}
