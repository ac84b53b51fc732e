package unnamed

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the string on a child coroutine and stores it in result
class AsyncStringLoader(
    val context: Context,
    val uri: Uri,
    val result: Ref.ObjectRef<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Awaiting right away suspends until the child finishes; if it throws, result is left
        // unchanged.
        result.element = coroutineScope.async(
            block = MediaPathFetcher(
                this,
                null
            )
        ).await()
    }
}
