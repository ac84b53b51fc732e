/*
 * Releases a one-count latch when this non-cancelable task runs, waking any thread waiting on it;
 * returning -1 asks for no rerun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.util.concurrent.CountDownLatch

import okhttp3.internal.concurrent.Task
import okhttp3.internal.okHttpName

internal class AwaitIdleTask : Task(okHttpName + " awaitIdle", false) {
  @JvmField
  val idleLatch: CountDownLatch = CountDownLatch(1)

  override fun runOnce(): Long {
    this.idleLatch.countDown()
    return -1L
  }
}
