/*
 * Flow over a Java stream that can be collected once. It emits each element in iteration order and
 * closes the stream afterwards.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamAsFlow<T : Any?>(val stream: Stream<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The atomic switch of consumed from 0 to 1 lets only one collect proceed; any later or
        // concurrent call throws IllegalStateException.
        check(consumedUpdater.compareAndSet(this@StreamAsFlow, 0, 1)) { "Stream.consumeAsFlow can be collected only once" }
        try {
            val iterator = stream.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } finally {
            // Runs even when emit throws or collection is cancelled, so the stream is closed in
            // every case.
            stream.close()
        }
    }

    @Volatile
    private var consumed = 0

    companion object {
        /**
         * The updater works through the volatile int field named consumed, so renaming or retyping
         * that field breaks it.
         */
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<StreamAsFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(StreamAsFlow::class.java, "consumed")
    }
}
