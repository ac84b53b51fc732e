/*
 * Reads a FileHandle sequentially, moving its own position forward by the count each read returns.
 * Closing lowers the handle's counter c under the handle's lock, and closes the handle only when
 * that counter reaches zero and b is set.
 */
package unnamed

import okio.Buffer
import okio.FileHandle
import okio.Source
import okio.Timeout

/** Source that reads a [FileHandle] starting at [position]. */
internal class FileHandleSource(private val fileHandle: FileHandle, private var position: Long) : Source {
	private var closed: Boolean = false

	override fun read(sink: Buffer, byteCount: Long): Long {
		check(!this.closed) { "closed" }
		// A result of -1 leaves the position unchanged; for example, position 100 with 40 bytes
		// read becomes 140.
		val readAt: Long = this.fileHandle.a(this.position, sink, byteCount)
		if (readAt != -1L) {
			this.position += readAt
		}
		return readAt
	}

	override fun timeout(): Timeout {
		return Timeout.NONE
	}

	override fun close() {
		// A repeated close returns here, so each source lowers the counter only once.
		if (this.closed) {
			return
		}
		this.closed = true
		val reentrantLock = this.fileHandle.lock
		reentrantLock.lock()
		try {
			val fileHandle: FileHandle = this.fileHandle
			val i: Int = fileHandle.c
			fileHandle.c = i - 1
			// Only the last open stream of a closed handle closes it.
			if (fileHandle.c != 0 || !fileHandle.b) {
				return
			}
		} finally {
			reentrantLock.unlock()
		}
		// The handle is closed after the lock has been released.
		this.fileHandle.protectedClose()
	}
}
