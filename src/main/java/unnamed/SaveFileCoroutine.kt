/*
 * Runs in a coroutine scope: it reads the payload type from the fragment first, suspends while the
 * payload is written to the uri, then shows a short toast once it resumes.
 */
package unnamed

import android.net.Uri
import android.widget.Toast

import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.PayloadType
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the transaction payload to the given uri and reports the outcome in a toast.
 */
class SaveFileCoroutine(private val fragment: TransactionPayloadFragment, private val fileUri: Uri, private val transaction: HttpTransaction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type: PayloadType = fragment.g()
        val saved = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TransactionPayloadFragment.`_access$saveToFile`(fragment, type, fileUri, transaction, continuation)
        }
        // The save result arrives untyped; true picks the saved message and false the not-saved
        // one.
        val string: Int = if (saved as Boolean) R.string.chucker_file_saved else R.string.chucker_file_not_saved
        // The fragment's context is read only after the suspension, at the moment the toast is
        // shown.
        Toast.makeText(fragment.getContext(), string, Toast.LENGTH_SHORT).show()
    }
}
