/*
 * Pairs one ByteChannel with a delegated CoroutineScope, so a single object serves as both reader
 * and writer scope.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.CoroutineScope

public class ChannelScope(
  val delegate: CoroutineScope,
  override val channel: ByteChannel
) : ReaderScope, WriterScope, CoroutineScope by delegate
