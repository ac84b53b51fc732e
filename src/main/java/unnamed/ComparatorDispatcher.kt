/*
 * Puts many unrelated orderings behind one Comparator and picks one by opcode on every call. Each
 * branch casts both arguments to the type it expects, so data passed under the wrong opcode fails
 * with ClassCastException. Some branches sort ascending and some are reversed. Opcode 11 builds
 * further instances with opcodes 15 to 20 to use as nested comparators. Any opcode outside 0 to 28
 * falls to the InstrumentData comparison.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.trackselection.a_2
import androidx.media3.exoplayer.trackselection.b_2
import androidx.media3.exoplayer.trackselection.c_2
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.collect.ComparisonChain
import java.util.Collections

/** Comparator whose ordering is chosen by [opcode]. */
class ComparatorDispatcher(
    private val opcode: Int,
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        return when (opcode) {
            // Null-tolerant lexicographic order. The same array or two nulls give 0, and null
            // sorts before any array.
            0 -> {
                val a = first as ByteArray?
                val b = second as ByteArray?
                if (a !== b) {
                    if (a == null) {
                        return -1
                    }
                    if (b == null) {
                        return 1
                    }
                    var i = 0
                    // Bytes compare as signed values, so -1 sorts before 1. Example: [5, -1]
                    // against [5, 1] returns -2.
                    while (i < Math.min(a.size, b.size)) {
                        val byte1: Byte = a[i]
                        val byte2: Byte = b[i]
                        if (byte1 != byte2) {
                            return byte1 - byte2
                        }
                        i++
                    }
                    // A shared prefix puts the shorter array first. Example: [1, 2] against [1, 2,
                    // 3] returns -1.
                    if (a.size != b.size) {
                        return a.size - b.size
                    }
                }
                0
            }

            1 -> {
                val l1 = first as LayoutNode
                val l2 = second as LayoutNode
                val i: Int = if (l1.F == l2.F) l1.u.compareTo(l2.u) else l1.F.compareTo(l2.F)
                i
            }

            // Orders pairs by the gap second minus first, smallest gap first. Example: (2, 5) has
            // gap 3 and (0, 10) has gap 10, giving 3 - 10 = -7.
            2 -> {
                val p1 = first as Pair<*, *>
                val p2 = second as Pair<*, *>
                (p1.second as Number).toInt() - (p1.first as Number).toInt() -
                    ((p2.second as Number).toInt() - (p2.first as Number).toInt())
            }

            // Unlike opcode 0, length decides first, and both arrays must be non-null. Example:
            // [9] against [1, 1] returns -1 before any bytes are read.
            3 -> {
                val b1 = first as ByteArray
                val b2 = second as ByteArray
                if (b1.size == b2.size) {
                    var i = 0
                    while (i < b1.size) {
                        val byte1: Byte = b1[i]
                        val byte2: Byte = b2[i]
                        if (byte1 != byte2) {
                            return byte1 - byte2
                        }
                        i++
                    }
                    0
                } else {
                    b1.size - b2.size
                }
            }

            // The lower priority comes first. On equal priority, order is compared in reverse, so
            // the larger order comes first.
            4 -> {
                val e1 = first as PrioritizedEntry
                val e2 = second as PrioritizedEntry
                if (e1.priority < e2.priority) {
                    -1
                } else if (e1.priority > e2.priority) {
                    1
                } else {
                    e2.order.compareTo(e1.order)
                }
            }

            // The least recently touched span comes first. Equal timestamps fall back to
            // CacheSpan's own compareTo.
            5 -> {
                val span1 = first as CacheSpan
                val span2 = second as CacheSpan
                val time1: Long = span1.lastTouchTimestamp
                val time2: Long = span2.lastTouchTimestamp
                val i: Int = if (time1 - time2 == 0L) span1.compareTo(span2) else if (time1 >= time2) 1 else -1
                i
            }

            // Opcodes 6, 7 and 8 give the same order: earliest startTimeMs first.
            6 -> Util.compareLong((first as Download).startTimeMs, (second as Download).startTimeMs)

            7 -> Util.compareLong((first as Download).startTimeMs, (second as Download).startTimeMs)

            8 -> Util.compareLong((first as Download).startTimeMs, (second as Download).startTimeMs)

            // Descending bitrate, so the highest bitrate sorts first.
            9 -> {
                val format = first as Format
                (second as Format).bitrate - format.bitrate
            }

            // Compares two lists by their largest elements. Collections.max throws
            // NoSuchElementException on an empty list, so both lists need at least one element.
            10 -> {
                val l1 = first as List<a_2>
                val l2 = second as List<a_2>
                Collections.max(l1).c(Collections.max(l2))
            }

            // Three keys in turn: the max of each list under opcodes 15/16, compared with opcode
            // 17; then list size; then the max under opcodes 18/19, compared with opcode 20.
            11 -> {
                val l1 = first as List<*>
                val l2 = second as List<*>
                ComparisonChain.start()
                    .compare(
                        Collections.max(l1, ComparatorDispatcher(15)) as c_2,
                        Collections.max(l2, ComparatorDispatcher(16)) as c_2,
                        ComparatorDispatcher(17)
                    )
                    .compare(l1.size, l2.size)
                    .compare(
                        Collections.max(l1, ComparatorDispatcher(18)) as c_2,
                        Collections.max(l2, ComparatorDispatcher(19)) as c_2,
                        ComparatorDispatcher(20)
                    )
                    .result()
            }

            // Only the first element of each list is compared, so empty lists throw
            // IndexOutOfBoundsException.
            12 -> {
                ((first as List<*>)[0] as b_2).c((second as List<*>)[0] as b_2)
            }

            // -1 sorts before every other value and equals only itself. Other values compare by
            // difference. Example: 3 against 5 gives -2, and 0 against -1 gives 1.
            13 -> {
                var i: Int
                val i1: Int = first as Int
                val i2: Int = second as Int
                if (i1 == -1) {
                    i = if (i2 == -1) 0 else -1
                } else if (i2 == -1) {
                    i = 1
                } else {
                    i = i1 - i2
                }
                i
            }

            // Everything compares equal, so a stable sort keeps the input order.
            14 -> 0

            15, 16, 17 -> c_2.d(first as c_2, second as c_2)
            18, 19, 20 -> c_2.c(first as c_2, second as c_2)
            // Ascending index. Opcode 22 below orders by weight instead.
            21 -> (first as PositionedValue).index - (second as PositionedValue).index

            22 -> (first as PositionedValue).weight.compareTo((second as PositionedValue).weight)

            // Segments order by start time, then by end time, then by speed divisor.
            23 -> {
                val segment1 = first as SlowMotionData.Segment
                val segment2 = second as SlowMotionData.Segment
                ComparisonChain.start()
                    .compare(segment1.startTimeMs, segment2.startTimeMs)
                    .compare(segment1.endTimeMs, segment2.endTimeMs)
                    .compare(segment1.speedDivisor, segment2.speedDivisor)
                    .result()
            }

            // Arguments are swapped, so the larger count comes first.
            24 -> {
                val item = first as CountedItem
                (second as CountedItem).count.compareTo(item.count)
            }

            25 -> {
                (first as WrappedEntry).entry.rank.compareTo((second as WrappedEntry).entry.rank)
            }

            26 -> {
                (first as WebvttCueInfo).startTimeUs.compareTo((second as WebvttCueInfo).startTimeUs)
            }

            27 -> {
                val candidate1 = first as ScoredCandidate
                val candidate2 = second as ScoredCandidate
                // Highest secondaryScore first. Ties then go by ascending label and then ascending
                // key.
                var compare: Int = candidate2.secondaryScore.compareTo(candidate1.secondaryScore)
                if (compare == 0) {
                    compare = candidate1.label.compareTo(candidate2.label)
                    if (compare == 0) {
                        compare = candidate1.key.compareTo(candidate2.key)
                    }
                }
                compare
            }

            28 -> {
                val candidate1 = first as ScoredCandidate
                val candidate2 = second as ScoredCandidate
                // Highest primaryScore first. Unlike opcode 27, the label and key tie-breaks are
                // also descending.
                var compare: Int = candidate2.primaryScore.compareTo(candidate1.primaryScore)
                if (compare == 0) {
                    compare = candidate2.label.compareTo(candidate1.label)
                    if (compare == 0) {
                        compare = candidate2.key.compareTo(candidate1.key)
                    }
                }
                compare
            }

            else -> {
                val data = first as InstrumentData?
                val data1 = second as InstrumentData?
                var result = 0
                // Gives 0 without comparing when ANRHandler is flagged as crashing. A Throwable
                // from compareTo, including one from a null argument, is passed to
                // CrashShieldHandler and the result stays 0.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        result = data!!.compareTo(data1!!)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ANRHandler::class.java)
                    }
                }
                result
            }
        }
    }
}
