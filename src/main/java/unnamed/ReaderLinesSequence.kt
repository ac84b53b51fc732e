/*
 * Exposes a BufferedReader's lines as a lazy Sequence: hasNext reads one line ahead and next hands
 * it out.
 */
package unnamed

import java.io.BufferedReader

class ReaderLinesSequence(private val reader: BufferedReader) : Sequence<String> {
    /**
     * Every iterator shares the same reader, so lines consumed by one iterator are gone for any
     * later one.
     */
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) done = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val line = nextLine
            nextLine = null
            return line!!
        }
    }
}
