/*
 * A subtitle input buffer ordered by end-of-stream flag, then timestamp, then sequence number.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleInputBuffer;

public final class OrderedSubtitleBuffer extends SubtitleInputBuffer implements Comparable {
    public long sequence;

    public OrderedSubtitleBuffer(int i) {
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        boolean isEndOfStream = isEndOfStream();
        OrderedSubtitleBuffer orderedSubtitleBuffer = (OrderedSubtitleBuffer) obj;
        boolean isEndOfStream2 = orderedSubtitleBuffer.isEndOfStream();
        if (isEndOfStream != isEndOfStream2) {
            // End-of-stream buffers sort after all others.
            return isEndOfStream() ? 1 : -1;
        }
        // Equal times fall back to sequence; for example, two buffers at 1000 µs with sequences 3
        // and 5 compare as -1.
        long difference = this.timeUs - orderedSubtitleBuffer.timeUs;
        if (difference == 0) {
            difference = this.sequence - orderedSubtitleBuffer.sequence;
            if (difference == 0) {
                return 0;
            }
        }
        return difference > 0 ? 1 : -1;
    }
}
