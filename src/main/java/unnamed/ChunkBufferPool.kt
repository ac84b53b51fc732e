/*
 * Pool that wraps one given ByteBuffer as a ChunkBuffer owned by this pool, and passes that buffer
 * to the release callback on disposal.
 */
package unnamed

import io.ktor.utils.io.core.ChunkBuffer
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.SingleInstancePool
import java.nio.ByteBuffer

class ChunkBufferPool(
    private val instance: ByteBuffer,
    private val release: (ByteBuffer) -> Unit
) : SingleInstancePool<ChunkBuffer>() {
    override fun disposeInstance(instance: ChunkBuffer) {
        release(this.instance)
    }
    override fun produceInstance(): ChunkBuffer = ChunkBuffer(instance, this)
}
