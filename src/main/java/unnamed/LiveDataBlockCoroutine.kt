package unnamed

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block of [blockRunner] in a [LiveDataScopeImpl] on the context of
 * [scope], then calls the runner's completion callback.
 */
suspend fun runLiveDataBlock(blockRunner: BlockRunner<Any>, scope: CoroutineScope) {
  val context = scope.coroutineContext

  val liveData = blockRunner.a
  val liveDataBlock = blockRunner.b
  val cancellationJob = blockRunner.e
  context.let {
    val liveDataContext = LiveDataScopeImpl(liveData, context)

    // The block runs to completion before the completion callback below.
    liveDataBlock(liveDataContext)
  }
  // This is reached only if the block returns normally. A throw or cancellation skips it.
  cancellationJob()
}
