package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies every byte read from the input to the output. Closing this stream closes both.
 */
class TeeInputStream(
	private val input: InputStream,
	private val output: OutputStream
) : InputStream() {

	@Throws(IOException::class)
	override fun close() {
		// The finally block closes the output even when closing the input throws.
		try {
			input.close()
		} finally {
			output.close()
		}
	}

	@Throws(IOException::class)
	override fun read(): Int {
		val c = input.read()
		if (c >= 0) output.write(c)
		return c
	}

	@Throws(IOException::class)
	override fun read(buffer: ByteArray): Int {
		val c = input.read(buffer)
		// Only positive counts are copied: end of stream (-1) and zero-length reads write nothing.
		if (c > 0) output.write(buffer, 0, c)
		return c
	}

	@Throws(IOException::class)
	override fun read(buffer: ByteArray, off: Int, len: Int): Int {
		val c = input.read(buffer, off, len)
		if (c > 0) output.write(buffer, off, c)
		return c
	}

	/** @throws UnsupportedOperationException always.
	 */
	override fun mark(limit: Int) {
		throw UnsupportedOperationException()
	}

	/** @throws UnsupportedOperationException always.
	 */
	@Synchronized
	override fun reset() {
		throw UnsupportedOperationException()
	}

	override fun markSupported(): Boolean {
		return false
	}

	/**
	 * Skips by reading through this stream, so the skipped bytes are copied to the output as well.
	 */
	@Throws(IOException::class)
	override fun skip(n: Long): Long {
		val bufferSize = 1024

		var skipped = 0L
		val buffer = ByteArray(bufferSize)
		while (skipped < n) {
			// Reads in chunks of at most 1024 bytes, so skipped bytes still reach the output. At
			// end of stream it returns the count skipped so far.
			val len = read(buffer, 0, Math.min(n - skipped, bufferSize.toLong()).toInt())
			if (len < 0) return skipped
			skipped += len
		}
		return skipped
	}

	/**
	 * Returns the number of bytes available from the wrapped stream.
	 */
	@Throws(IOException::class)
	override fun available() = input.available()
}
